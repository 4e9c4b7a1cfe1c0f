/*
 * Parcelable row model for the settings list: which SetupItem it is, plus title, summary and
 * detail strings. The parcel holds the three strings, then the item's enum ordinal, and the Parcel
 * constructor reads them back in that order.
 */
package com.jalsanor.ui.me.setup;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.SetupHelper;

@SuppressWarnings("unused")
public class SetupEntity implements Parcelable {

    public static final Creator<SetupEntity> CREATOR = new SetupEntityCreator();

    private SetupHelper.SetupItem setupItem;
    private String title;
    private String summary;
    private String detail;

    public SetupEntity() {
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public SetupHelper.SetupItem getSetupItem() {
        return setupItem;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.detail);
        // A null item is written as -1, since ordinals start at 0; an item with ordinal 3 is
        // written as 3 and read back as values()[3].
        dest.writeInt(this.setupItem == null ? -1 : this.setupItem.ordinal());
    }

    public void setSetupItem(SetupHelper.SetupItem setupItem) {
        this.setupItem = setupItem;
    }

    public SetupEntity(SetupHelper.SetupItem item, String title) {
        this.setupItem = item;
        this.title = title;
    }

    public SetupEntity(SetupHelper.SetupItem item, String title, String summary) {
        this.setupItem = item;
        this.title = title;
        this.summary = summary;
    }

    public SetupEntity(SetupHelper.SetupItem item, String title, String summary, String detail) {
        this.setupItem = item;
        this.title = title;
        this.summary = summary;
        this.detail = detail;
    }

    /**
     * Fields must be read in the order writeToParcel wrote them; changing one side alone would
     * shift every value after it.
     */
    protected SetupEntity(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.detail = in.readString();
        int tmpSetupItem = in.readInt();
        // The ordinal goes through SetupItem.values(), so reordering the enum changes which item a
        // parcelled index means.
        this.setupItem = tmpSetupItem == -1 ? null : SetupHelper.SetupItem.values()[tmpSetupItem];
    }
}
