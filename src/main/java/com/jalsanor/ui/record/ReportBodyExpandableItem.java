package com.jalsanor.ui.record;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsanor.bean.ReportDetailBean;

/**
 * Top-level row for one section of a report; it expands into one row per entry of the section.
 */
public class ReportBodyExpandableItem extends AbstractExpandableItem<ReportContentItem> implements MultiItemEntity {
  private final ReportDetailBean.BodyBean body;

  public ReportBodyExpandableItem(ReportDetailBean.BodyBean body) {
    this.body = body;
    // One child per entry, in order; a section with no contents expands to nothing.
    for (ReportDetailBean.BodyBean.ContentsBean content : body.getContents()) {
      addSubItem(new ReportContentItem(content));
    }
  }

  public ReportDetailBean.BodyBean getBody() {
    return body;
  }

  // section rows are view type 0, their entries (ReportContentItem) type 1
  @Override public int getItemType() {
    return 0;
  }

  /**
   * Level 0 marks it as a top-level row that expands and collapses.
   */
  @Override public int getLevel() {
    return 0;
  }
}
