/*
 * Single-choice chip list for the glucose period. Tapping an item moves the selection and redraws
 * only the old and new rows. getSelectedPosition gives the index that BloodSugarActivity stores
 * with the record.
 */
package com.jalsanor.ui.check.bloodsugar;

import android.view.View;

import app.databinding2.BloodSugarGluItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;

import java.util.List;

public class GluAdapter extends BaseDataBindingQuickAdapter<String, BaseDataBindingViewHolder> {

    /**
     * An unset int starts at 0, so the first item counts as selected until another one is tapped.
     */
    private int selectedPosition;

    GluAdapter(List<String> data) {
        super(R.layout.activity_blood_sugar_glu_item, data);
        super.setOnItemClickListener(this::onItemSelected);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, String item) {
        helper.itemView.setSelected(helper.getLayoutPosition() == selectedPosition);
        ((BloodSugarGluItemBinding) helper.getBinding()).setGlucose(item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private void onItemSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (position == selectedPosition) {
            return;
        }
        final int oldSelected = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound through convert, which reads selectedPosition. That is why the
        // field is updated before the notifications.
        notifyItemChanged(oldSelected);
        notifyItemChanged(selectedPosition);
    }
}
