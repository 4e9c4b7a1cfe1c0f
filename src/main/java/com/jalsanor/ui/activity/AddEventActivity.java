/*
 * Screen for composing a new activity entry. The user picks a type, writes a detail text or copies
 * one from a list of existing activities, can choose a date, and starts photo selection; the
 * toolbar's done item submits. Type, date and the network request are held in AddEventViewModel,
 * while this class manages a bottom panel that trades places with the soft keyboard, tracked
 * through selectedButtonId. viewModel and photoUtil are created in onRenderFinish, so the menu,
 * click, result and save callbacks rely on it having run. A successful submit posts true on the
 * refresh_activity event and closes the screen.
 */
package com.jalsanor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.api.EventBus;
import app.databinding2.ActivityAddEventBinding;
import app.databinding2.EmptyViewBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Activity;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.activity.ActivityAdapter;
import com.jalsanor.utils.SelectPhotoUtil;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.widget.toast.ToastUtils;
import com.jalsanor.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddEventActivity extends BaseActivity<ActivityAddEventBinding>
        implements View.OnClickListener {
    private static final String EXTRA_ACTIVITIES = "ACTIVITIES";
    private ActivityAdapter adapter;
    private List<Activity> activities;
    private SelectPhotoUtil photoUtil;
    private AddEventViewModel viewModel;
    /**
     * View id of the selected panel button, or 0 when none is selected.
     */
    @IdRes
    private int selectedButtonId;

    /**
     * The list must be an ArrayList at runtime because of the cast below; it fills the
     * activity-list panel.
     */
    public static void start(Context context, List<Activity> activities) {
        Intent intent = new Intent(context, AddEventActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_ACTIVITIES, (ArrayList<Activity>) activities);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_and_done_menu, menu);
        // The shared menu has both an edit and a done item; only done is shown here.
        menu.findItem(R.id.edit).setVisible(false);
        menu.findItem(R.id.done).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            submit();
            return true;
        }

        return false;
    }

    private void submit() {
        // Type 0 is the view model's initial value and means no type was chosen.
        if (viewModel.getSelectedType().getValue() == 0) {
            ToastUtils.showWarning(this, R.string.activity_add_event_no_selected);
            return;
        }
        if (TextUtils.isEmpty(binding.detailInput.getText())) {
            ToastUtils.showWarning(this, R.string.activity_add_event_must_input);
            return;
        }
        // The request is registered through addDisposable. On success it shows a toast, posts true
        // on refresh_activity so observers can reload, and then finishes; failures go to
        // onNetWorkError and the screen stays open.
        addDisposable(viewModel.addActivity(binding.detailInput.getText().toString())
                .compose(RxUtils.ioToMainObservable())
                .subscribe(httpResult -> {
                    ToastUtils.showSuccess(this, R.string.activity_add_event_success);
                    EventBus.getInstance().getEvent("refresh_activity", Boolean.class)
                            .postValue(true);
                    finish();
                }, this::onNetWorkError));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_event);
        setUpToolbar(binding.includedBinding.toolbar, R.string.activity_add_event);

        if (getIntent() != null) {
            // activities stays null when the extra is absent and is later passed to
            // ActivityAdapter as is.
            activities = getIntent().getParcelableArrayListExtra(EXTRA_ACTIVITIES);
        }
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        photoUtil = new SelectPhotoUtil(this, getLifecycle());
        // savedInstanceState is null on first creation, and non-null after recreation to restore
        // photo state.
        photoUtil.restoreInstanceState(savedInstanceState);
        viewModel = ViewModelProviders.of(this)
                .get(AddEventViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        bindListeners();
    }

    /**
     * Marks at most one of the three buttons as selected; with selectedButtonId at 0, all three
     * are cleared.
     */
    private void updateButtonStates() {
        binding.typeButton.setSelected(selectedButtonId == binding.typeButton.getId());
        binding.photoButton.setSelected(selectedButtonId == binding.photoButton.getId());
        binding.dateButton.setSelected(selectedButtonId == binding.dateButton.getId());
    }

    private void bindListeners() {
        binding.typeButton.setOnClickListener(this);
        binding.photoButton.setOnClickListener(this);
        binding.dateButton.setOnClickListener(this);
        binding.detailInput.setOnClickListener(v -> {
            // tapping the input clears the selection and hides the panel after a short delay
            binding.bottomPanel.postDelayed(() -> {
                // Clearing the selection and returning to resize mode lets the keyboard, which the
                // input opens, push the layout up in place of the hidden panel.
                selectedButtonId = 0;
                updateButtonStates();
                binding.bottomPanel.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }, 250);
        });
        binding.activityListButton.setOnClickListener(v -> toggleActivityPanel());
    }

    /**
     * Keyboard shown with no selection: hide the panel and keyboard, then return to resize mode.
     * Keyboard shown with a selection: switch to adjust-nothing before hiding the keyboard, so the
     * window is not resized while the panel takes the keyboard's place. Keyboard hidden: set the
     * mode and panel visibility to match the selection.
     */
    private void updateInputPanel() {
        updateButtonStates();

        if (binding.bottomPanel.isKeyboardShowing()) {
            if (selectedButtonId == 0) {
                binding.bottomPanel.setVisibility(View.GONE);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(binding.detailInput.getApplicationWindowToken(), 0);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(binding.detailInput.getApplicationWindowToken(), 0);
                binding.bottomPanel.setVisibility(View.VISIBLE);
            }
        } else {
            if (selectedButtonId == 0) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                binding.bottomPanel.setVisibility(View.GONE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                binding.bottomPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the list adapter only on the first call, with an empty view for a list without
     * entries, then toggles the panel. selectedButtonId is left unchanged here.
     */
    private void toggleActivityPanel() {
        if (adapter == null) {
            EmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.empty_view, binding.activityRecyclerView, false);
            emptyViewBinding.emptyImage.setImageResource(R.drawable.ic_activity_empty);
            emptyViewBinding.emptyText.setText(R.string.activity_empty_prompt);
            adapter = new ActivityAdapter(activities);
            adapter.openLoadAnimation();
            adapter.setEmptyView(emptyViewBinding.getRoot());
            adapter.setOnItemClickListener((adapter, view, position) -> {
                Activity activity = (Activity) adapter.getItem(position);
                // Copies the picked activity's detail into the input and moves the cursor to the
                // end of the text.
                binding.detailInput.setText(activity.getDetail());
                binding.detailInput.setSelection(binding.detailInput.getText().length());
            });
            // The divider is 0.5 dp, converted to pixels for this screen's density.
            binding.activityRecyclerView.addItemDecoration(new DividerItemDecoration(DensityUtils
                    .dp2px(this, 0.5f)));
            binding.activityRecyclerView.setAdapter(adapter);
        }

        // Either way an open keyboard is hidden. Closing the panel restores resize mode, and
        // opening it sets adjust-nothing first so the window keeps its size.
        if (binding.bottomPanel.getVisibility() == View.VISIBLE) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (binding.bottomPanel.isKeyboardShowing()) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(binding.detailInput.getApplicationWindowToken(), 0);
            }
            binding.bottomPanel.setVisibility(View.GONE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            if (binding.bottomPanel.isKeyboardShowing()) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(binding.detailInput.getApplicationWindowToken(), 0);
            }
            binding.bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to photoUtil, with null for its last argument.
        photoUtil.handleActivityResult(requestCode, resultCode, data, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        photoUtil.saveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // The photo button never changes the selection; it only starts photo selection under the
        // name activity.jpg.
        if (v.getId() == binding.photoButton.getId()) {
            photoUtil.selectPhotoNamed("activity.jpg");
            return;
        }

        // A click on the selected button deselects it; for example, with type selected, tapping
        // type again gives 0 and hides the panel, while tapping date selects date instead.
        boolean clickSameButton = selectedButtonId == v.getId();
        selectedButtonId = clickSameButton ? 0 : v.getId();
        updateInputPanel();
    }
}
