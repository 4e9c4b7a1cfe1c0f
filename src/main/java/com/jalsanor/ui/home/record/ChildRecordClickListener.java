/*
 * Handles taps on report child rows that the adapter passes on: a record with a positive record id
 * opens one of two detail screens, chosen by the language pack check.
 */
package com.jalsanor.ui.home.record;

import android.util.Log;

import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.record.IntroductionRecordActivity;
import com.jalsanor.ui.record.RemoteRecordDetailActivity;
import com.jalsanor.utils.LanguageUtils;

class ChildRecordClickListener implements LocalRecordAdapter.OnChildClickListener {

    final LocalRecordFragment fragment;

    ChildRecordClickListener(LocalRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(LocalRecord record) {
        // A record id of zero or below means the tap is ignored and nothing opens.
        if (record.getRecordId() > 0) {
            Log.d("Orchid", "LanguageUtils.IsPackCN():  " + LanguageUtils.isPackCN());
            if (LanguageUtils.isPackCN()) {
                IntroductionRecordActivity.start(fragment.getContext(), record);
            } else {
                RemoteRecordDetailActivity.startFromLocal(fragment.getContext(), record);
            }
        }
    }
}
