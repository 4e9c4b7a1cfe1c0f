/*
 * Shows a fixed list of symptom labels as a multi-select list. Selection is kept in a boolean
 * array that parallels the data by position: a click flips one entry and the item's selected
 * state, and binding reapplies it. getSelectedItems returns the chosen labels in list order. The
 * array must stay the same length as the data, so setNewData rebuilds it and clears every
 * selection.
 */
package com.jalsanor.ui.check.finish;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding2.TextBindingBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckFinishAdapter extends BaseDataBindingQuickAdapter<String, BaseDataBindingViewHolder> {
    private boolean[] selectedStates;

    CheckFinishAdapter(List<String> data) {
        super(R.layout.activity_check_finish_rv_item, data);
        // Sized from the data the superclass has just stored, so each position has one flag.
        selectedStates = new boolean[mData.size()];
        super.setOnItemClickListener(this::toggleSelection);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, String item) {
        // Indexed by layout position, so selection follows the position rather than the label.
        helper.itemView.setSelected(selectedStates[helper.getLayoutPosition()]);
        helper.<TextBindingBase>getBinding().setItem(item);
    }

    @NonNull
    public List<String> getSelectedItems() {
        List<String> list = new ArrayList<>();
        // Returns a new list on each call, in data order, so callers may add to it.
        for (int i = 0; i < selectedStates.length; i++) {
            if (selectedStates[i]) {
                list.add(getItem(i));
            }
        }
        return list;
    }

    @NonNull
    public boolean[] getSelectedStates() {
        // Returns the live array itself, so writes to it change the selection.
        return selectedStates;
    }

    private void toggleSelection(BaseQuickAdapter adapter, View view, int position) {
        selectedStates[position] = !selectedStates[position];
        view.setSelected(selectedStates[position]);
    }

    /**
     * 设置新数据并重置选中状态
     *
     * @param data 数据
     */
    @Override
    public void setNewData(@Nullable List<String> data) {
        super.setNewData(data);
        // A null list gives an empty array, and any new data starts with nothing selected.
        selectedStates = new boolean[data == null ? 0 : data.size()];
    }
}
