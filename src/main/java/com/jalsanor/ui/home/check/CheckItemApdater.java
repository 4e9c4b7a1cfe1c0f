/*
 * Adapter for the grid of CheckItem tiles. A type delegate picks one of two row layouts for each
 * item, every row is forced to a height chosen by the owner, and a tap opens the screen for the
 * item's check type.
 */
package com.jalsanor.ui.home.check;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.ui.check.holter.HolterActivity;
import com.jalsanor.ui.check.prepare.CheckPrepareActivity;

import java.util.List;

public class CheckItemApdater extends BaseDataBindingQuickAdapter<CheckItem, BaseDataBindingViewHolder> {
    final int spanBig = 3;
    final int spanSmall = 3;
    private final int typeBig = 0;
    private final int typeSmall = 1;

    /**
     * Height in pixels applied to every row; it is 0 until setItemHeight is called.
     */
    private int selectedHeight;

    CheckItemApdater(@Nullable  List<CheckItem> data) {
        super(data);
        setMultiTypeDelegate(new CheckItemTypeDelegate(this));
        getMultiTypeDelegate().registerItemType(typeBig, R.layout.fragment_check_rv_item_big);
        getMultiTypeDelegate().registerItemType(typeSmall, R.layout.fragment_check_rv_item_small);

        setOnItemClickListener(itemClickListener);
    }

    public int getItemHeight() {
        return selectedHeight;
    }

    /**
     * notifyDataSetChanged rebinds every row, so convert applies the new height to rows already on
     * screen.
     */
    public void setItemHeight(int selectedHeight) {
        this.selectedHeight = selectedHeight;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, CheckItem item) {
        // Each bind overwrites the row height, so the height set in the layout file never shows.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.height = selectedHeight;
        helper.itemView.setLayoutParams(layoutParams);
        helper.getBinding().setVariable(4, item);
    }

    /**
     * Type 6 opens HolterActivity, and each other listed type opens CheckPrepareActivity with the
     * item. Any type not listed does nothing, and the null check skips positions that have no
     * item.
     */
    private final BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        CheckItem item = (CheckItem) adapter.getItem(position);
        if (item == null)
            return;
        switch (item.getCheckType()) {
            case 10:
            case 5:
            case 7:
            case 4:
            case 1:
            case 3:
            case 8:
            case 9:
            case 2:
            case 16:
            case 11:
                CheckPrepareActivity.start(
                        view.getContext(),
                        item
                );
                break;
            case 6:
                HolterActivity.start(view.getContext(), item);
                break;
        }
    };
}
