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

/**
 * Binding for R.layout.activity_add_event with a single AddEventViewModel variable. The included
 * toolbar is exposed as its own IncludeBaseToolbarBinding rather than as a plain view.
 */
public abstract class ActivityAddEventBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final FloatingActionButton saveButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final IncludeBaseToolbarBinding toolbarBinding;

    @NonNull
    public final KeyboardLayout keyboard;

    @NonNull
    public final TextView historyText;

    @NonNull
    public final ImageButton historyButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageButton deleteButton;

    @Bindable
    protected AddEventViewModel viewModel;

    /**
     * Several arguments share a type (TextView, ImageButton, View), so a caller that passes them
     * in the wrong order would silently swap those views.
     */
    protected ActivityAddEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, ConstraintLayout contentLayout, TextView typeText, TextView timeText,
        View divider1, View divider2, EditText inputText, FloatingActionButton saveButton,
        ImageButton backButton, IncludeBaseToolbarBinding toolbarBinding, KeyboardLayout keyboard,
        TextView historyText, ImageButton historyButton, RecyclerView recyclerView, TextView noteText,
        TextView hintText, TextView countText, TextView emptyText, ImageButton deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.typeText = typeText;
        this.timeText = timeText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.inputText = inputText;
        this.saveButton = saveButton;
        this.backButton = backButton;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as contained in this one, so a rebind it requests is
        // routed through this binding.
        setContainedBinding(this.toolbarBinding);
        this.keyboard = keyboard;
        this.historyText = historyText;
        this.historyButton = historyButton;
        this.recyclerView = recyclerView;
        this.noteText = noteText;
        this.hintText = hintText;
        this.countText = countText;
        this.emptyText = emptyText;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until setViewModel has been called.
     */
    public @Nullable AddEventViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable AddEventViewModel viewModel);

    /**
     * The deprecated overloads take an explicit binding component; the others pass
     * DataBindingUtil's default.
     */
    @Deprecated
    @NonNull
    public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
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
        return ViewDataBinding.<ActivityAddEventBinding>inflateInternal(inflater, R.layout.activity_add_event, null, false, bindingComponent);
    }

    /**
     * The view is expected to be the root of an inflated activity_add_event.
     */
    public static ActivityAddEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddEventBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAddEventBinding)bind(bindingComponent, view, R.layout.activity_add_event);
    }
}
