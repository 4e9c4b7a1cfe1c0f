/*
 * Abstract binding for the empty-state layout, exposing an image, a main text and a hint text. The
 * static methods inflate or bind R.layout.empty_view and cast the resulting ViewDataBinding to
 * this type. Overloads without a component supply DataBindingUtil's default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public abstract class EmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView emptyHint;

    protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView emptyImage, TextView emptyText, TextView emptyHint) {
        // The local field count comes from the concrete subclass and tells the base class how many
        // observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.emptyHint = emptyHint;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated views are added to root; with false, root only
        // provides layout parameters.
        return ((EmptyViewBinding) (
                ViewDataBinding.inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component)
        ));
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller is responsible for attaching the returned root
        // view.
        return ((EmptyViewBinding) (
                ViewDataBinding.inflateInternal(inflater, R.layout.empty_view, null, false, component)
        ));
    }

    public static EmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from empty_view and returns its binding cast to this
        // type.
        return (EmptyViewBinding) ViewDataBinding.bind(component, view, R.layout.empty_view);
    }
}
