/*
 * Abstract binding for the fragment_local_record layout. It exposes the search bar views (an
 * auto-complete input, a back image and three search texts), two guidelines, a RecyclerView inside
 * a SwipeRefreshLayout, a footer and a bindable RecordFragmentPresenter. The concrete subclass
 * maps the views into the constructor and implements setPresenter. Callers get an instance through
 * the static inflate or bind overloads, which all resolve to ViewDataBinding with this layout id
 * and DataBindingUtil's default component unless one is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.en.jalsanor.R;
import com.jalsanor.ui.home.record.RecordFragmentPresenter;

public abstract class FragmentLocalRecordBinding extends ViewDataBinding {

    /**
     * Returned by getPresenter and written through the subclass's setPresenter.
     */
    @Bindable
    protected RecordFragmentPresenter presenter;

    @NonNull
    public final AppCompatAutoCompleteTextView autoCompleteInput;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView searchTime;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView searchNum;

    @NonNull
    public final TextView searchName;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;


    /**
     * Parameter order differs from field order, and several parameters share a type. A subclass
     * that passes endGuideline and startGuideline the other way round, or mixes up two of the
     * three TextViews, still compiles but fills the wrong fields. No included binding is taken, so
     * no contained binding is registered.
     */
    protected FragmentLocalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backImage, ConstraintLayout rootLayout,
            TextView searchTime, TextView searchNum, TextView searchName,
            Guideline endGuideline, Guideline startGuideline,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, AppCompatAutoCompleteTextView autoCompleteInput,
            ConstraintLayout footerLayout) {
        // _localFieldCount is the number of observable fields the subclass watches through
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.rootLayout = rootLayout;
        this.searchTime = searchTime;
        this.searchNum = searchNum;
        this.searchName = searchName;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.autoCompleteInput = autoCompleteInput;
        this.footerLayout = footerLayout;
    }

    /**
     * Abstract, so the concrete binding decides how a new presenter reaches the views.
     */
    public abstract void setPresenter(@Nullable RecordFragmentPresenter presenter);

    @Nullable
    public RecordFragmentPresenter getPresenter() {
        return presenter;
    }

    @NonNull
    public static FragmentLocalRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the resulting root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLocalRecordBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_local_record.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here or in the parentless variant below, always with the
        // fragment_local_record layout id.
        return ViewDataBinding
                .<FragmentLocalRecordBinding>inflateInternal(inflater, R.layout.fragment_local_record, root, attachToRoot,
                        component);
    }

    @Deprecated
    @NonNull
    public static FragmentLocalRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding
                .<FragmentLocalRecordBinding>inflateInternal(inflater, R.layout.fragment_local_record, null, false,
                        component);
    }

    @Deprecated
    public static FragmentLocalRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general binding, which is cast to this type here.
        return (FragmentLocalRecordBinding) bind(component, view, R.layout.fragment_local_record);
    }
}
