/*
 * Opens a screen for a tapped remote record, chosen by the app locale: an English locale gets the
 * introduction screen, and any other locale gets the record detail screen.
 */
package com.jalsanor.ui.home.record;

import com.jalsanor.bean.RemoteRecord;
import com.jalsanor.ui.record.IntroductionRecordActivity;
import com.jalsanor.ui.record.RemoteRecordDetailActivity;
import com.jalsanor.utils.LocaleUtils;

class RemoteRecordItemClickListener implements RemoteRecordAdapter.OnRecordClickListener {

  /**
   * Supplies the context used to start either screen.
   */
  final RemoteRecordFragment fragment;

  RemoteRecordItemClickListener(RemoteRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRecordClick(RemoteRecord record) {
    if (LocaleUtils.isEnglish()) {
      IntroductionRecordActivity.start(fragment.getContext(), record);
    } else {
      RemoteRecordDetailActivity.startFromRemote(fragment.getContext(), record);
    }

  }
}
