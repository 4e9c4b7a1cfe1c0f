/*
 * Declares the views of the activity_local_record_detail layout: an app bar, an included toolbar
 * binding and a FrameLayout container. It also offers static factories that inflate that layout or
 * bind to an existing view of it. It has no variables, so nothing is bound from data. The
 * constructor only stores the views and links the toolbar binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public abstract class PdfDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final IncludeBaseToolbarBinding includeBaseToolbar;
    @NonNull
    public final android.widget.FrameLayout container;

    protected PdfDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , IncludeBaseToolbarBinding includeBaseToolbar
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.includeBaseToolbar = includeBaseToolbar;
        // Links the included toolbar's binding to this one so its rebind requests go through this
        // binding. It must follow the assignment it reads.
        setContainedBinding(this.includeBaseToolbar);
        this.container = container;
    }

    @NonNull
    public static PdfDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdfDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_local_record_detail and returns its binding as this type.
        return ViewDataBinding.<PdfDetailBinding>inflateInternal(inflater, R.layout.activity_local_record_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PdfDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdfDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent, the layout params on the XML root element are not applied.
        return ViewDataBinding.<PdfDetailBinding>inflateInternal(inflater, R.layout.activity_local_record_detail, null, false, bindingComponent);
    }

    public static PdfDetailBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdfDetailBinding bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_local_record_detail instead of inflating a
        // new one.
        return (PdfDetailBinding)bind(bindingComponent, root, R.layout.activity_local_record_detail);
    }
}
