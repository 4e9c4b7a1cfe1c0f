/*
 * Holds one child row under a remote record, either the record row or a consultation row, told
 * apart by itemType. Consultation rows get their report URL and status after construction.
 * getFindingsText and getEmptyHint return text that depends on the row type.
 */
package com.jalsanor.ui.home.record;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.jalsanor.R;
import com.jalsanor.bean.RemoteRecord;

public class RemoteRecordSubItem implements MultiItemEntity {

  /**
   * 记录条目
   */
  public static final int TYPE_RECORD = 1;
  /**
   * 会诊条目
   */
  public static final int TYPE_CONSULTATION = 2;

  private RemoteRecord record;

  /**
   * Null unless set by the three-argument constructor or setReportUrl.
   */
  private String reportUrl;

  private int itemType;

  /**
   * Stays 0 unless setStatus runs.
   */
  private int status;

  public RemoteRecordSubItem(int itemType, RemoteRecord record) {
    this.itemType = itemType;
    this.record = record;
  }

  public void setRecord(RemoteRecord record) {
    this.record = record;
  }

  public void setType(int type) {
    this.itemType = type;
  }

  public String getFindingsText() {
    // Only the record row shows the record's findings; consultation rows get an empty string.
    return itemType == TYPE_RECORD ? record.getFindings() : "";
  }

  // every sub item reports the same view type, whatever its itemType
  @Override
  public int getItemType() {
    return 1;
  }

  public RemoteRecord getRecord() {
    return record;
  }

  public int getType() {
    return itemType;
  }

  public void setReportUrl(String reportUrl) {
    this.reportUrl = reportUrl;
  }

  public String getReportUrl() {
    return reportUrl;
  }

  public int getStatus() {
    return status;
  }

  public RemoteRecordSubItem(int itemType, RemoteRecord record, String reportUrl) {
    this.itemType = itemType;
    this.record = record;
    this.reportUrl = reportUrl;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getEmptyHint(Context context) {
    // A consultation row whose report URL is null or empty gets the prompt string from resources;
    // every other case returns an empty string.
    return (itemType == TYPE_CONSULTATION && TextUtils.isEmpty(reportUrl)) ?
            context.getString(R.string.record_pdf_consulatiton_have_not) : "";
  }
}
