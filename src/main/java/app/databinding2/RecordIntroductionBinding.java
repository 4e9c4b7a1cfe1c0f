/*
 * Holds the views of activity_record_introduction and three bindable variables, a report detail, a
 * Context and a ReportDetailViewModel, for a concrete subclass to bind. The constructor only
 * stores the sixteen views it is given, in the order of its parameters. The setters are abstract,
 * and each getter returns the protected field behind it. The inflate overloads all end in
 * inflateInternal with this layout and the bind overloads in a cast of bind(component, view,
 * layout); the shorter forms of each pass the default binding component.
 */
package app.databinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.bean.ReportDetailBean;
import com.jalsanor.ui.record.ReportDetailViewModel;
import com.jalsanor.widget.IndicatorCard;
import com.jalsanor.widget.ProgressButton;

/**
 * Base binding for the report introduction screen: the header with the report icon, the indicator
 * card, the report lists and the button for the professional report.
 */
public abstract class RecordIntroductionBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once by the constructor from the view passed in for it.
     */
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final FrameLayout errorLayout;
    @NonNull
    public final ImageView reportIcon;
    @NonNull
    public final IndicatorCard indicatorCard;
    @NonNull
    public final ConstraintLayout layout;
    /**
     * One of two lists on this screen; recyclerViewItem is the other.
     */
    @NonNull
    public final RecyclerView mainRecycleView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout patientContainer;
    @NonNull
    public final ProgressButton professionReport;
    @NonNull
    public final RecyclerView recyclerViewItem;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout titleContainer;

    /**
     * Written by subclasses; getReportDetail returns it as is, null until written.
     */
    @Bindable
    protected ReportDetailBean reportDetail;

    /**
     * Held as a bindable variable, separate from getRoot().getContext().
     */
    @Bindable
    protected Context context;

    /**
     * Bound under the name recordPresenter although its type is ReportDetailViewModel.
     */
    @Bindable
    protected ReportDetailViewModel recordPresenter;

    /**
     * Parameters map one to one onto the fields in this order, so a subclass must pass its views
     * in the same order.
     */
    protected RecordIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back,
            TextView dateText,
            FrameLayout errorLayout,
            ImageView reportIcon,
            IndicatorCard indicatorCard,
            ConstraintLayout layout,
            RecyclerView mainRecycleView,
            TextView nameText,
            ConstraintLayout patientContainer,
            ProgressButton professionReport,
            RecyclerView recyclerViewItem,
            ConstraintLayout headerLayout,
            ScrollView scrollView,
            TextView summary,
            TextView title,
            ConstraintLayout titleContainer) {
        // There is no setContainedBinding call because none of these fields is an included
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.dateText = dateText;
        this.errorLayout = errorLayout;
        this.reportIcon = reportIcon;
        this.indicatorCard = indicatorCard;
        this.layout = layout;
        this.mainRecycleView = mainRecycleView;
        this.nameText = nameText;
        this.patientContainer = patientContainer;
        this.professionReport = professionReport;
        this.recyclerViewItem = recyclerViewItem;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.summary = summary;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    /**
     * Abstract: the subclass defines how a new report detail is stored and rebound.
     */
    public abstract void setReportDetail(@Nullable ReportDetailBean reportDetail);

    @Nullable
    public ReportDetailBean getReportDetail() {
        // Returns the field as last written by a subclass, or null before that.
        return reportDetail;
    }

    /**
     * Abstract: how the context is stored and applied is left to the subclass.
     */
    public abstract void setContext(@Nullable Context context);

    @Nullable
    public Context getContext() {
        return context;
    }

    /**
     * Abstract: the subclass stores and binds the view model; getRecordPresenter only reads the
     * field.
     */
    public abstract void setRecordPresenter(@Nullable ReportDetailViewModel recordPresenter);

    @Nullable
    public ReportDetailViewModel getRecordPresenter() {
        return recordPresenter;
    }

    @NonNull
    public static RecordIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<RecordIntroductionBinding>inflateInternal(inflater, R.layout.activity_record_introduction, root, attachToRoot, component);
    }

    @NonNull
    public static RecordIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<RecordIntroductionBinding>inflateInternal(inflater, R.layout.activity_record_introduction, null, false, component);
    }

    public static RecordIntroductionBinding bind(@NonNull View view) {
        // For a view already inflated from the layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_record_introduction.
        return (RecordIntroductionBinding) bind(component, view, R.layout.activity_record_introduction);
    }
}
