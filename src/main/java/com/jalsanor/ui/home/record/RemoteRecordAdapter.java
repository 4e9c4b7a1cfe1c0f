/*
 * Shows remote records as an expandable two-level list. A parent row is bound to its record and
 * expands or collapses when tapped. A child row is bound to its sub-item, and when tapped it opens
 * a record screen or a consultation report, depending on the sub-item type.
 */
package com.jalsanor.ui.home.record;

import app.config.DeviceType;
import app.databinding2.RecordItemBindingBase;
import app.databinding2.RemoteRecordItemBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.adapter.databinding.BaseMultiItemDataBindingQuickAdapter;
import com.jalsanor.bean.RemoteRecord;
import com.jalsanor.ui.record.ConsultationDetailActivity;
import com.jalsanor.ui.record.RemoteRecordDetailActivity;

import java.util.List;

public class RemoteRecordAdapter extends BaseMultiItemDataBindingQuickAdapter<MultiItemEntity, BaseDataBindingViewHolder> {
    /**
     * These values must match what each item reports as its item type. Parent rows are cast to
     * RemoteRecordExpandableItem and child rows to RemoteRecordSubItem.
     */
    public static final int ITEM_TYPE_PARENT = 0;
    public static final int ITEM_TYPE_CHILD = 1;

    private OnRecordClickListener clickListener;

    public RemoteRecordAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_PARENT, R.layout.fragment_remote_record_rv_item);
        addItemType(ITEM_TYPE_CHILD, R.layout.fragment_remote_record_rv_item_sub);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_PARENT:
                RemoteRecordExpandableItem rwParent = (RemoteRecordExpandableItem) item;
                ((RemoteRecordItemBinding) helper.getBinding())
                        .setRemoteRecord(rwParent.getRecord());

                helper.itemView.setOnClickListener(v -> {
                    // The position is read at click time rather than bind time, because expanding
                    // or collapsing earlier rows moves this row.
                    int pos = helper.getAdapterPosition();
                    if (rwParent.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case ITEM_TYPE_CHILD:
                RemoteRecordSubItem rwChild = (RemoteRecordSubItem) item;
                ((RecordItemBindingBase) helper.getBinding()).setItem(rwChild);

                helper.itemView.setOnClickListener(v -> {
                    // For sub-item type 1, records of the three listed device types go to the
                    // click listener when one is set. Every other type-1 record, or any type-1
                    // record when no listener is set, opens the remote record detail screen. Type
                    // 2 opens the report URL, and any other type does nothing.
                    if (rwChild.getType() == 1) {
                        if (clickListener != null &&
                                (rwChild.getRecord().getType() == DeviceType.Arrhythmia_UN.getCode()
                                || rwChild.getRecord().getType() == DeviceType.Myocardial_Ischemia_Evaluation.getCode()
                                || rwChild.getRecord().getType() == DeviceType.HRV_Evaluation.getCode())) {
                            clickListener.onRecordClick(rwChild.getRecord());
                        } else {
                            RemoteRecordDetailActivity.startFromRemote(v.getContext(), rwChild.getRecord());
                        }
                    } else if (rwChild.getType() == 2) {
                        ConsultationDetailActivity.start(v.getContext(), rwChild.getReportUrl());
                    }
                });
                break;
            default:
                break;
        }
    }

    public void setClickListener(OnRecordClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnRecordClickListener {
        void onRecordClick(RemoteRecord remote);
    }
}
