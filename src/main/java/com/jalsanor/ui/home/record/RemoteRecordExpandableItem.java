/*
 * Wraps each RemoteRecord as a top-level expandable row whose children are built up front. The
 * children are one record row followed by one consultation row per consultation count, each
 * carrying report URL and status from the matching cdata entry. wrapRecords turns a page of
 * records into these rows for the list adapter.
 */
package com.jalsanor.ui.home.record;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsanor.bean.RemoteRecord;

import java.util.ArrayList;
import java.util.List;

public class RemoteRecordExpandableItem extends AbstractExpandableItem<RemoteRecordSubItem> implements MultiItemEntity {
    private RemoteRecord record;

    public RemoteRecordExpandableItem(RemoteRecord record) {
        this.record = record;
        // The record row, type 1, always comes first.
        addSubItem(new RemoteRecordSubItem(1, this.record));
        // The number of rows follows consultation_num, not the cdata size. For example, with
        // consultation_num 3 and two cdata entries, the third consultation row keeps a null report
        // URL and status 0.
        for (int i = 0; i < this.record.getConsultation_num(); i++) {
            RemoteRecordSubItem subItem = new RemoteRecordSubItem(2, this.record);
            if (i < (this.record.getCdata().size())) {
                RemoteRecord.CdataBean bean = this.record.getCdata().get(i);
                if (bean == null) {
                    return;
                }
                subItem.setReportUrl(bean.getReport_url());
                subItem.setStatus(bean.getCreatedX());
            }
            addSubItem(subItem);
        }
    }

    @NonNull
    public static List<MultiItemEntity> wrapRecords(@Nullable List<RemoteRecord> records) {
        List<MultiItemEntity> items = new ArrayList<>();
        // A null list yields an empty, non-null list.
        if (records == null) {
            return items;
        }
        for (int i = 0; i < records.size(); i++) {
            items.add(new RemoteRecordExpandableItem(records.get(i)));
        }
        return items;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof RemoteRecordExpandableItem)) {
            return false;
        }

        RemoteRecordExpandableItem item = (RemoteRecordExpandableItem) obj;
        if (item.getRecord() == null) {
            return false;
        }
        // Two rows are equal when their records share an id, whatever else the records hold.
        return item.record.getId() == record.getId();
    }

    public RemoteRecord getRecord() {
        return record;
    }

    public void setRecord(RemoteRecord record) {
        this.record = record;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
