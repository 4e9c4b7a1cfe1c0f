/*
 * Abstract binding for the remote record layout. It holds public references to the views, a
 * bindable presenter, and static methods that either inflate R.layout.fragment_remote_record or
 * bind an existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one, which calls into
 * ViewDataBinding with the layout id. A concrete subclass supplies the view lookup and
 * setPresenter.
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

public abstract class RemoteRecordBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatAutoCompleteTextView searchInput;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The subclass passes in the views it has located, and they are kept in final fields for the
     * life of the binding. localFieldCount sizes the base class's table of observed fields.
     */
    protected RemoteRecordBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , ConstraintLayout rootLayout
        , TextView titleText
        , TextView dateText
        , TextView emptyText
        , Guideline startGuideline
        , Guideline endGuideline
        , RecyclerView recordList
        , SwipeRefreshLayout refreshLayout
        , AppCompatAutoCompleteTextView searchInput
        , ConstraintLayout contentLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.emptyText = emptyText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.recordList = recordList;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
    }

    /**
     * With attachToParent true, the new root is added to parent; with false, parent only supplies
     * layout params.
     */
    @NonNull
    public static RemoteRecordBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent)
    {
        return inflate(inflater, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
    }

    //    Presenter
    @Bindable
    protected RecordFragmentPresenter presenter;

    @Nullable
    public RecordFragmentPresenter getPresenter()
    {
        return this.presenter;
    }

    /**
     * The concrete subclass decides how a new presenter reaches its bindings.
     */
    public abstract void setPresenter(@Nullable RecordFragmentPresenter presenter);
    @Deprecated
    @NonNull
    public static RemoteRecordBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent,
                                              @Nullable Object component)
    {
        // noinspection deprecation
        return ViewDataBinding.<RemoteRecordBinding>inflateInternal(inflater, R.layout.fragment_remote_record, parent, attachToParent, component);
    }

    @NonNull
    public static RemoteRecordBinding inflate(@NonNull LayoutInflater inflater)
    {
        // No parent and no attachment, so the caller must add the returned root to a view tree.
        return inflate(inflater,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RemoteRecordBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component)
    {
        // noinspection deprecation
        return ViewDataBinding.<RemoteRecordBinding>inflateInternal(inflater, R.layout.fragment_remote_record, null, false, component);
    }

    /**
     * Binds a view that is already inflated; the cast in the overload below holds only for a view
     * inflated from fragment_remote_record.
     */
    public static RemoteRecordBinding bind(@NonNull View view)
    {
        return bind(view,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteRecordBinding bind(@NonNull View view,
                                           @Nullable Object component)
    {
        // noinspection deprecation
        return (RemoteRecordBinding) bind(component, view, R.layout.fragment_remote_record);
    }
}
