/*
 * Wraps one report content entry as a list item whose view type is always 1, so a multi-type
 * adapter can choose its layout from it.
 */
package com.jalsanor.ui.record;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsanor.bean.ReportDetailBean;

public class ReportContentItem implements MultiItemEntity {
  private ReportDetailBean.BodyBean.ContentsBean content;

  public ReportContentItem(ReportDetailBean.BodyBean.ContentsBean content) {
    this.content = content;
  }

  public ReportDetailBean.BodyBean.ContentsBean getContent() {
    return content;
  }

  @Override public int getItemType() {
    return 1;
  }
}
