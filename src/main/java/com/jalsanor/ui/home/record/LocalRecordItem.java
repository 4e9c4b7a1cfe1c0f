/*
 * Wraps a stored local record with a display type for a multi-type list and builds the text for
 * that row. A patient-type item gives a three-line block of name, sex and age, or an empty string
 * when the record has no patient. Any other type gives the record's findings text.
 */
package com.jalsanor.ui.home.record;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.utils.PatientUtils;

public class LocalRecordItem implements MultiItemEntity {

    public static final int TYPE_PATIENT = 1;
    public static final int TYPE_FINDINGS = 2;

    private LocalRecord record;
    private int type;

    public LocalRecordItem(int type, LocalRecord record) {
        this.type = type;
        this.record = record;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public LocalRecord getRecord() {
        return record;
    }

    public void setRecord(LocalRecord record) {
        this.record = record;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each line comes from a formatted string resource, joined with "\n". The age is computed by
     * PatientUtils from the stored birthday, not stored itself. Any type value other than
     * TYPE_PATIENT, including one that matches neither constant, falls through to the findings.
     */
    public String getDisplayText(Context ctx) {
        if (type == TYPE_PATIENT) {
            if (record.isHasPatient()) {
                String name = NameUtils.formatName(ctx, record.getFirstName(), record.getSecondName());
                String sex = PatientUtils.getSexText(ctx, record.getSex());
                String age = String.valueOf(PatientUtils.getAge(record.getBirthDay()));
                return ctx.getString(R.string.patient_name, name) + "\n"
                        + ctx.getString(R.string.patient_sex, sex) + "\n"
                        + ctx.getString(R.string.patient_age, age);
            } else {
                return "";
            }
        } else {
            return record.getFindings();
        }
    }
}
