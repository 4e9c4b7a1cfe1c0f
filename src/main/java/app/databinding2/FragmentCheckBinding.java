/*
 * Declares the shape of the check tab binding: eleven view fields that the constructor assigns
 * once and that callers reach directly, such as the banner and the list. There are no bindable
 * values, so a concrete binding only maps views and tracks rebinds. The static inflate overloads
 * create the tab from fragment_check, and the bind overloads attach a binding to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.widget.BadgeTextView;
import com.stx.xhb.androidx.XBanner;

/**
 * Base binding for the check tab: the title bar with the account, message and check item entries,
 * the banner and the list of check items. It has no bound variables.
 */
public abstract class FragmentCheckBinding extends ViewDataBinding {
    @NonNull
    public final BadgeTextView badge;
    @NonNull
    public final XBanner banner;
    @NonNull
    public final TextView checkItems;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View checkItemsMark;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ConstraintLayout moreLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView title;
    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * The subclass finds each view and passes it in. Argument order must match this parameter
     * list, since several parameters share a type and a swap would still compile.
     */
    protected FragmentCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BadgeTextView badge,
            XBanner banner,
            TextView checkItems,
            View checkItemsMark,
            TextView subtitle,
            ConstraintLayout moreLayout,
            ImageButton backButton,
            ImageView icon,
            RecyclerView recyclerView,
            ImageView title,
            ConstraintLayout titleBar) {
        // _localFieldCount sets how many observable fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.banner = banner;
        this.checkItems = checkItems;
        this.checkItemsMark = checkItemsMark;
        this.subtitle = subtitle;
        this.moreLayout = moreLayout;
        this.backButton = backButton;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleBar = titleBar;
    }

    @NonNull
    public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the tab to root, and false uses root only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_check and returns the binding created for its root.
        return ViewDataBinding.<FragmentCheckBinding>inflateInternal(inflater, R.layout.fragment_check, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<FragmentCheckBinding>inflateInternal(inflater, R.layout.fragment_check, null, false, component);
    }

    public static FragmentCheckBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_check.
        return (FragmentCheckBinding) bind(component, view, R.layout.fragment_check);
    }
}
