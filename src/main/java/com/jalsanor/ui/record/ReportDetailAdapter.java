/*
 * Binds one flat list that mixes section items and their entry items, choosing one of two row
 * layouts by view type. Each section row gets a click listener. The listener reads the row's
 * position at click time and expands or collapses the section, inserting or removing its entry
 * rows just below.
 */
package com.jalsanor.ui.record;

import androidx.annotation.Nullable;

import app.databinding2.ReportDetailItemBinding;
import app.databinding2.ReportDetailRvItemBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.adapter.databinding.BaseMultiItemDataBindingQuickAdapter;

import java.util.List;

/**
 * The sections of a report (ReportBodyExpandableItem, type 0); tapping one shows or hides its
 * entries (ReportContentItem, type 1).
 */
public class ReportDetailAdapter extends BaseMultiItemDataBindingQuickAdapter<MultiItemEntity, BaseDataBindingViewHolder> {
    public static final int TYPE_BODY = 0;
    public static final int TYPE_CONTENT = 1;

    public ReportDetailAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        // These view types must match the values returned by each item's getItemType. Sections
        // return 0, so they use the first layout.
        addItemType(TYPE_BODY, R.layout.report_detail_rv_item);
        addItemType(TYPE_CONTENT, R.layout.report_detail_tv_item_sub);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, MultiItemEntity item) {
        // Each cast below assumes the item's own type agrees with the row's view type.
        switch (helper.getItemViewType()) {
            case TYPE_BODY:
                ReportBodyExpandableItem body = (ReportBodyExpandableItem) item;
                ((ReportDetailRvItemBinding) helper.getBinding()).setItem(body);
                helper.itemView.setOnClickListener(v -> {
                    // Read at click time, as rows above may have expanded since binding.
                    int position = helper.getAdapterPosition();
                    if (body.isExpanded()) {
                        // Collapsing removes the section's entry rows; expanding inserts them
                        // after this position.
                        collapse(position);
                    } else {
                        expand(position);
                    }
                });
                break;
            case TYPE_CONTENT:
                ((ReportDetailItemBinding) helper.getBinding())
                        .setContents(((ReportContentItem) item).getContent());
                break;
            default:
                // Rows of any other view type are left unbound.
                break;
        }
    }
}
