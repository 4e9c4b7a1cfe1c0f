/*
 * Wraps one LocalRecord as an expandable parent row and builds its child rows up front. It adds a
 * PDF child when either PDF path is set and a report child when a file report is set, so a row has
 * zero to two children, PDF first. Equality is by record id, which lets the fragment find the
 * listed row for a freshly loaded record and replace it. Upload events reach updateStatus through
 * the fragment, which turns an action code into the status text the row binding reads.
 */
package com.jalsanor.ui.home.record;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;

import java.util.ArrayList;
import java.util.List;

public class LocalRecordParentItem extends AbstractExpandableItem<LocalRecordItem> implements MultiItemEntity {

    private LocalRecord record;
    private String statusText;

    public LocalRecordParentItem(@NonNull LocalRecord record) {
        this.record = record;
        // Starts with an empty child list, which stays empty for a record with no PDF or report.
        this.mSubItems = new ArrayList<>();
        if (!TextUtils.isEmpty(record.getPdfPath()) || !TextUtils.isEmpty(record.getPdfDataPath())) {
            this.addSubItem(new LocalRecordItem(1,record));
        }
        if (!TextUtils.isEmpty(this.record.getFileReport())) {
            this.addSubItem(new LocalRecordItem(2, this.record));
        }
    }

    @NonNull
    public static List<MultiItemEntity> toItems(@Nullable List<LocalRecord> list) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (int i = 0; i < list.size(); i++) {
            items.add(new LocalRecordParentItem(list.get(i)));
        }
        return items;
    }

    public LocalRecord getRecord() {
        return record;
    }

    public String getStatusText() {
        // Never returns null, so the binding gets an empty string before any status is set.
        return statusText == null ? "" : statusText;
    }

    public boolean hasPdfSubItem()
    {
        // True when any child has type 1, the PDF sub item.
        if (this.hasSubItem()) {
            for (int i = 0; i < this.getSubItems().size(); i++) {
                if (this.getSubItems().get(i).getType() == 1) {
                    return true;
                }
            }
        }
        return false;


    }
    public boolean hasReportSubItem()
    {
        // True when any child has type 2, the file report sub item.
        if (this.hasSubItem()) {
            for (int i = 0; i < this.getSubItems().size(); i++) {
                if (this.getSubItems().get(i).getType() == 2) {
                    return true;
                }
            }
        }
        return false;

    }

    @Override
    public int getItemType() {
        return LocalRecordAdapter.TYPE_PARENT;
    }

    @Override
    public int getLevel() {
        // Level 0 marks a top-level row for the expandable adapter.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof LocalRecordParentItem)) {
            return false;
        }
        LocalRecordParentItem o = (LocalRecordParentItem) other;
        if (o.getRecord() == null) {
            return false;
        }
        return o.getRecord().getId() == this.record.getId();
    }

    public int getSubItemCount() {
        // Gives zero when there are no children, which the fragment's child-row arithmetic relies
        // on.
        return this.hasSubItem() ? getSubItems().size() : 0;
    }

    /**
     * Sets statusText from an upload action code. Progress is used only by ACTION_PROGRESS, where
     * it is formatted into the progress string. ACTION_UPLOADED clears the text, and any unknown
     * code gives the idle text.
     */
    void updateStatus(Context context, int action, int progress) {
        if (record == null || record.getFlag() != -1) {
            statusText = "";
        }
        switch (action) {
            case ACTION_START:
                statusText = context.getString(R.string.record_upload_start);
                break;
            case ACTION_PROGRESS:
                statusText = context.getString(R.string.record_uploading_progress_format, progress);
                break;
            case ACTION_SUCCESS:
                statusText = context.getString(R.string.record_upload_success);
                break;
            case ACTION_FAILURE:
                statusText = context.getString(R.string.record_upload_failure);
                break;
            case ACTION_CANCEL:
                statusText = context.getString(R.string.record_upload_cancel);
                break;
            case ACTION_ERROR:
                statusText = context.getString(R.string.record_error);
                break;
            case ACTION_UPLOADED:
                statusText = "";
                break;
            case ACTION_REMOVED:
                statusText = context.getString(R.string.record_add_failure);
                break;
            default:
                statusText = context.getString(R.string.record_upload_idle);
                break;
        }
    }

    /**
     * Upload action codes that the fragment passes to updateRecordItem and on to updateStatus; the
     * fragment's own add and refresh codes are negative to stay apart from these.
     */
    public static final int ACTION_START = 1;
    public static final int ACTION_PROGRESS = 2;
    public static final int ACTION_SUCCESS = 3;
    public static final int ACTION_FAILURE = 4;
    public static final int ACTION_CANCEL = 5;
    public static final int ACTION_ERROR = 6;
    public static final int ACTION_UPLOADED = 7;
    public static final int ACTION_REMOVED = 8;

    public void setRecord(LocalRecord record) {
        this.record = record;
    }
}
