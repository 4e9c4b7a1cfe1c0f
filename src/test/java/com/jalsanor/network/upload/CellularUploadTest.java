/*
 * Uses the RecordUploads base to simulate a connected mobile network and to create finished
 * records of 6 MiB and 64 KiB. Opening the record tab drives the uploads, and the base's uploaded
 * check is polled for each record.
 */
package com.jalsanor.network.upload;

import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.home.HomeTabs;

import org.junit.Test;

import app.api.SetupHelper;

/**
 * On mobile data, only small records upload until the setting allows uploads on any network.
 */
public class CellularUploadTest extends RecordUploads {

    @Test
    public void onMobileDataOnlySmallRecordsUploadUntilNetworkUploadIsAllowed() throws Exception {
        setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        SetupHelper.setNetworkUploadAllowed(false);
        LocalRecord large = finishedRecord(6 * 1024 * 1024);
        LocalRecord small = finishedRecord(64 * 1024);
        HomeTabs.openTab(R.id.home_record);
        HomeTabs.waitUntil(() -> uploaded(small));
        // After the small record is uploaded, the test waits another half second and idles once
        // more, so the large record has had time to upload if it were going to.
        Thread.sleep(500);
        HomeTabs.idle();
        assertTrue(!uploaded(large));

        SetupHelper.setNetworkUploadAllowed(true);
        HomeTabs.waitUntil(() -> uploaded(large));
    }
}
