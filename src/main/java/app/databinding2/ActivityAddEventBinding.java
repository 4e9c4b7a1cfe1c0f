/*
 * Holds typed references to the views of the activity_add_event layout and to the
 * AddEventViewModel bound to it. It also offers static factories that build the binding by
 * inflating that layout or by attaching to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or the base bind with the same layout id, so a concrete subclass
 * does the view lookup and calls the protected constructor. The included toolbar is held as a
 * nested child binding, and the view model arrives through the abstract setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalsanor.ui.activity.AddEventViewModel;
import com.jalsanor.widget.KeyboardLayout;

public abstract class ActivityAddEventBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView typeFourText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final EditText detailInput;

    @NonNull
    public final FloatingActionButton saveButton;

    @NonNull
    public final ImageButton activityListButton;

    /**
     * Binding of the layout included for the toolbar; its inner views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final IncludeBaseToolbarBinding includedBinding;

    @NonNull
    public final KeyboardLayout bottomPanel;

    @NonNull
    public final TextView typeThreeText;

    @NonNull
    public final ImageButton photoButton;

    @NonNull
    public final RecyclerView activityRecyclerView;

    @NonNull
    public final TextView typeButton;

    @NonNull
    public final TextView typeTwoText;

    @NonNull
    public final TextView typeOneText;

    @NonNull
    public final TextView dateButton;

    @NonNull
    public final ImageButton deleteButton;

    @Bindable
    protected AddEventViewModel viewModel;

    protected ActivityAddEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, ConstraintLayout contentLayout, TextView typeFourText, TextView timeText,
        View divider1, View divider2, EditText detailInput, FloatingActionButton saveButton,
        ImageButton activityListButton, IncludeBaseToolbarBinding includedBinding, KeyboardLayout bottomPanel,
        TextView typeThreeText, ImageButton photoButton, RecyclerView activityRecyclerView, TextView typeButton,
        TextView typeTwoText, TextView typeOneText, TextView dateButton, ImageButton deleteButton) {
        // _localFieldCount tells the base how many observable slots the subclass tracks; the view
        // arguments were already located by the caller before this runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.typeFourText = typeFourText;
        this.timeText = timeText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.detailInput = detailInput;
        this.saveButton = saveButton;
        this.activityListButton = activityListButton;
        this.includedBinding = includedBinding;
        // Registers the toolbar binding as a child of this one, so its rebind requests are routed
        // through this binding instead of being scheduled alone.
        setContainedBinding(this.includedBinding);
        this.bottomPanel = bottomPanel;
        this.typeThreeText = typeThreeText;
        this.photoButton = photoButton;
        this.activityRecyclerView = activityRecyclerView;
        this.typeButton = typeButton;
        this.typeTwoText = typeTwoText;
        this.typeOneText = typeOneText;
        this.dateButton = dateButton;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one was
        // installed with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the last model passed to setViewModel, or null if none has been set.
     */
    public @Nullable AddEventViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable AddEventViewModel viewModel);

    @Deprecated
    @NonNull
    public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the returned root view is
        // not added to it.
        return ViewDataBinding.<ActivityAddEventBinding>inflateInternal(inflater, R.layout.activity_add_event, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        Object bindingComponent) {
        // Inflates with a null parent, so the root gets no layout params from a container and
        // stays detached until the caller adds it.
        return ViewDataBinding.<ActivityAddEventBinding>inflateInternal(inflater, R.layout.activity_add_event, null, false, bindingComponent);
    }

    public static ActivityAddEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddEventBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of an activity_add_event inflation; the layout id
        // decides which binding class is built, and the cast relies on that match.
        return (ActivityAddEventBinding)bind(bindingComponent, view, R.layout.activity_add_event);
    }
}
