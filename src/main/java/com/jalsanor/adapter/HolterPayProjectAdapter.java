package com.jalsanor.adapter;

import androidx.annotation.Nullable;

import app.databinding2.DialogPayProjectsRvItemBinding;
import app.dialog.PayProjectDialog;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.bean.MonitorProject;

import java.util.List;

/**
 * The paid holter projects, each with its name, price and a count picker bounded by the
 * project's maximum count; a changed count goes to the count callback.
 */
public class HolterPayProjectAdapter extends BaseDataBindingQuickAdapter<MonitorProject, BaseDataBindingViewHolder> {
    /**
     * Read when a count changes, not when the row is bound, so a callback set after binding still
     * gets the counts.
     */
    private PayProjectDialog.ProjectCountCallback countCallback;

    public HolterPayProjectAdapter(@Nullable List<MonitorProject> data) {
        super(R.layout.dialog_pay_projects_rv_item, data);
    }

    public void setCountCallback(PayProjectDialog.ProjectCountCallback countCallback) {
        this.countCallback = countCallback;
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, MonitorProject item) {
        DialogPayProjectsRvItemBinding binding = helper.getBinding();
        binding.setProject(item);
        // A project without a maximum count keeps the picker's own maximum.
        if (item.getMaxCount() > 0) {
            binding.amountView.setMax(item.getMaxCount());
        }
        // Set on every bind to replace the listener of the item this recycled row showed before,
        // so a change reports the item now shown.
        binding.amountView.setOnAmountChangeListener((view, amount) -> {
            if (countCallback != null) {
                countCallback.onProjectCount(item, amount);
            }
        });
    }
}
