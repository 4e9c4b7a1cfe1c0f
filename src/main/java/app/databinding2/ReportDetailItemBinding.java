/*
 * Abstract data binding for the report_detail_tv_item_sub layout that exposes a heart-pressure
 * card, a seek-bar card, a container and three text views. It holds a single bindable
 * ReportDetailBean.BodyBean.ContentsBean, which callers read with getContents and replace through
 * the abstract setContents, so each item can show a different content entry. Instances come from
 * the static inflate overloads or from bind on a view that is already inflated, and each path
 * passes the report_detail_tv_item_sub layout id to ViewDataBinding, which builds the concrete
 * subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.ReportDetailBean;
import com.jalsanor.widget.seekbar.HeartPressureCard;
import com.jalsanor.widget.seekbar.SeekBarCard;

public abstract class ReportDetailItemBinding extends ViewDataBinding {

    

    @NonNull
    public final HeartPressureCard heartPressureCard;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SeekBarCard seekBarCard;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    // variables
    @Nullable
    @Bindable
    protected ReportDetailBean.BodyBean.ContentsBean contents;

    protected ReportDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeartPressureCard heartPressureCard
            , LinearLayout container
            , SeekBarCard seekBarCard
            , TextView firstText
            , TextView secondText
            , TextView thirdText
    ) {
        // The views are stored without any contained binding because this layout includes no other
        // bound layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.heartPressureCard = heartPressureCard;
        this.container = container;
        this.seekBarCard = seekBarCard;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    
    
    
    @NonNull
    public static ReportDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and forwards to the four-argument overload, which
        // names the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ReportDetailBean.BodyBean.ContentsBean getContents() {
        return contents;
    }

    /**
     * The base class declares the setter and the concrete subclass supplies the body, since only
     * it knows which views read from the entry.
     */
    public abstract void setContents(@Nullable ReportDetailBean.BodyBean.ContentsBean contents);


    @Deprecated
    @NonNull
    public static ReportDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For a list item, root is normally the parent list passed with attachToRoot false, so the
        // item gets correct layout parameters but is not added to the parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_detail_tv_item_sub, root, attachToRoot, component);
    }

    @NonNull
    public static ReportDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the item view has no container layout parameters and is left detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_detail_tv_item_sub, null, false, component);
    }

    public static ReportDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting succeeds only when view is the root of a report_detail_tv_item_sub layout,
        // because the layout id decides which binding is created.
        return (ReportDetailItemBinding) bind(component, view, R.layout.report_detail_tv_item_sub);
    }
}
