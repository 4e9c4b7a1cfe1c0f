/*
 * Pages through stored LocalRecord rows of one measurement kind using ObjectBox. The first
 * findRecords call maps the BloodSugarType to a device type code and builds a filtered, sorted
 * query. That query is cached, so every later call reuses it with a new offset and limit.
 */
package com.jalsanor.ui.check.bloodsugar;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.config.DeviceType;

import com.jalsanor.base.App;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.LocalRecord_;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.List;

/**
 * Reads stored records of one measurement type, a page at a time.
 */
public class BloodSugarRecordViewModel extends AndroidViewModel {
    private final Box<LocalRecord> recordBox;
    /**
     * Built on the first findRecords call and kept for the model's lifetime, so the type passed on
     * later calls has no effect.
     */
    private Query<LocalRecord> query;


    public BloodSugarRecordViewModel(Application application) {
        super(application);
        recordBox = ((App) application).getBoxStore().boxFor(LocalRecord.class);
    }


    @NonNull
    public List<LocalRecord> findRecords(@BloodSugarType int type, long offset, long limit) {
        if (query == null) {
            int recordType;
            switch (type) {
                case BloodSugarType.TYPE_CHOLESTEROL:
                    recordType = DeviceType.Cholesterol.getCode();
                    break;
                case BloodSugarType.TYPE_URIC_ACID:
                    recordType = DeviceType.Uric_Acid.getCode();
                    break;
                case BloodSugarType.TYPE_GLUCOSE:
                // Any other value, including TYPE_NONE and TYPE_UNKNOWN, falls back to the glucose
                // code.
                default:
                    recordType = DeviceType.GLU.getCode();
            }
            // Filtering on type and sorting by createdTime both happen in the database, so offset
            // and limit page over the sorted matches. For example, offset 20 with limit 20 returns
            // the third page.
            query = recordBox.query()
                    .equal(LocalRecord_.type, recordType)
                    .order(LocalRecord_.createdTime, 1)
                    .build();
        }

        // One page of the records, newest first.
        return query.find(offset, limit);
    }

}
