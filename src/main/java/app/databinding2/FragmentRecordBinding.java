/*
 * Binding for the fragment_record layout, giving typed access to a title text view, a summary text
 * view, a content linear layout, the root constraint layout and a view pager. It declares no
 * bindable variables. Every inflate and bind factory delegates to ViewDataBinding.inflateInternal
 * or the inherited bind helper with R.layout.fragment_record. When no component is passed, they
 * fall back to DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.en.jalsanor.R;

public abstract class FragmentRecordBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager pager;

    protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView, TextView summaryView, LinearLayout contentLayout, ConstraintLayout rootLayout
            , ViewPager pager) {
        // Only stores the views handed in. None of them is an included binding, so no
        // setContainedBinding call is needed.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.pager = pager;
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, component);
    }

    /**
     * Wraps a fragment_record view tree that was already inflated, rather than inflating it again.
     */
    public static FragmentRecordBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecordBinding bind(@NonNull View root, @Nullable Object component) {
        return (FragmentRecordBinding)bind(component, root, R.layout.fragment_record);
    }
}
