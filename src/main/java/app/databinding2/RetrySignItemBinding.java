/*
 * Declares the views of the activity_check_retry_sign_rv_item_head layout, together with a
 * bindable RetrySignViewModel that a concrete subclass applies. The views are a banner, a progress
 * bar, a retry button, a content view and two included MarkBinding parts. Each inflate and bind
 * overload ends in ViewDataBinding with the layout id and either the given or the default binding
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.stx.xhb.androidx.XBanner;
import com.jalsanor.ui.check.prepare.RetrySignViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class RetrySignItemBinding extends ViewDataBinding {

    public final MaterialProgressBar progressBar;

    public final XBanner banner;

    public final ImageButton retryButton;

    public final View contentView;

    /**
     * Included layout binding, registered in the constructor as a contained binding of this one,
     * like footerPart.
     */
    public final MarkBinding includedPart;

    public final MarkBinding footerPart;

    @Bindable
    protected RetrySignViewModel viewModel;

    /**
     * Arguments arrive in a different order from the fields: banner, includedPart, the view stored
     * as contentView, footerPart, progressBar, retryButton. A subclass must pass them in exactly
     * this order.
     */
    protected RetrySignItemBinding(Object obj, View view, int i, XBanner banner, MarkBinding includedPart, View divider
            , MarkBinding footerPart
            , MaterialProgressBar progressBar
            , ImageButton retryButton) {
        super(obj, view, i);
        this.banner = banner;
        this.includedPart = includedPart;
        // Makes this binding the container of the included part, so rebind requests from that part
        // are routed through this binding.
        setContainedBinding(this.includedPart);
        this.contentView = divider;
        this.footerPart = footerPart;
        setContainedBinding(this.footerPart);
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    /**
     * Left to the subclass, which sets the viewModel field that getViewModel returns.
     */
    public abstract void setViewModel(@Nullable RetrySignViewModel retrySignViewModel);

    @Nullable
    public RetrySignViewModel getViewModel() {
        return this.viewModel;
    }


    @NonNull
    public static RetrySignItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RetrySignItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates detached from any parent; the caller adds the root view itself.
        return (RetrySignItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_check_retry_sign_rv_item_head, null, false, obj);
    }

    public static RetrySignItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RetrySignItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Expects a view inflated from activity_check_retry_sign_rv_item_head, the layout id
        // passed here.
        return (RetrySignItemBinding) ViewDataBinding.bind(obj, view, R.layout.activity_check_retry_sign_rv_item_head);
    }


    @NonNull
    public static RetrySignItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RetrySignItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RetrySignItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_check_retry_sign_rv_item_head, viewGroup, z, obj);
    }
}
