/*
 * Parcelable value for one recorder file found on storage: path, name and size, plus status and
 * progress that the copy service changes while it works. Equality and hashing use only name, size
 * and path, so an entity whose status changed still matches its row through indexOf. The file name
 * decides the rest: its prefix picks the DeviceType, and its index in HOLTER_FILE_NAMES picks the
 * description.
 */
package com.jalsanor.ui.check.holter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import app.config.DeviceType;

import com.en.jalsanor.R;

public class HolterEntity implements Parcelable {
    /**
     * Status starts at -1, which none of these match, so getStatusText returns an empty string
     * before copying.
     */
    public static final int STATUS_COPYING = 1;
    public static final int STATUS_COPYING_ERROR = 2;
    public static final int STATUS_COPYING_COMPLETE = 3;

    /**
     * Grouped in threes per device, always EVT, INF, DCM; getFileDescriptionText depends on this
     * order through index % 3.
     */
    public static final String HOLTER_FILE_NAMES[] = new String[]{
            "AR12ECG.EVT",
            "AR12ECG.INF",
            "AR12ECG.DCM",

            "BOS3ECG.EVT",
            "BOS3ECG.INF",
            "BOS3ECG.DCM",

            "HQECG3C.EVT",
            "HQECG3C.INF",
            "HQECG3C.DCM",

            "HQECG12C.EVT",
            "HQECG12C.INF",
            "HQECG12C.DCM"
    };

    @StringRes
    public static final int HOLTER_FILE_DESCRIPTION[] = new int[]{
            R.string.check_holter_description_evt,
            R.string.check_holter_description_inf,
            R.string.check_holter_description_dcm
    };

    private String fileName;
    private String path;
    private long fileSize;
    private String fileDescription;
    private int progress;
    private int status = -1;

    public HolterEntity() {
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * fileName and path must be non-null or this throws; progress, status and description are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HolterEntity)) {
            return false;
        }

        HolterEntity entity = (HolterEntity) o;

        if (fileSize != entity.fileSize) {
            return false;
        }
        if (!fileName.equals(entity.fileName)) {
            return false;
        }
        return path.equals(entity.path);
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Kept consistent with equals; the 64-bit size is folded into an int by XOR of its high and
     * low halves.
     */
    @Override
    public int hashCode() {
        int result = fileName.hashCode();
        result = 31 * result + (int) (fileSize ^ (fileSize >>> 32));
        result = 31 * result + path.hashCode();
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFileDescription() {
        return fileDescription;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getPath() {
        return path;
    }

    /**
     * The write order must match the read order of the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeLong(this.fileSize);
        dest.writeString(this.fileDescription);
        dest.writeString(this.path);
        dest.writeInt(this.progress);
        dest.writeInt(this.status);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * An unrecognised prefix gives DeviceType.UNKOWN; a null fileName throws.
     */
    public DeviceType getHolterType() {
        if (fileName.startsWith("HQECG12C")) {
            return DeviceType.HDV_Holter_12CH;
        }
        if (fileName.startsWith("HQECG3C")) {
            return DeviceType.HDV_Holter_3CH;
        }
        if (fileName.startsWith("BOS3ECG")) {
            return DeviceType.Holter_3CH;
        }
        if (fileName.startsWith("AR12ECG")) {
            return DeviceType.Holter_12CH;
        }
        return DeviceType.UNKOWN;
    }

    public int getStatus() {
        return status;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    /**
     * Only STATUS_COPYING adds a percentage, for example the copying text followed by "50%"; any
     * other value yields just the label or an empty string.
     */
    public String getStatusText(Context context) {
        String result = "";
        String progressInfo = "";
        switch (status) {
            case STATUS_COPYING: {
                result = context.getString(R.string.check_holter_copying);
                progressInfo = progress + "%";
                break;
            }

            case STATUS_COPYING_ERROR: {
                result = context.getString(R.string.check_holter_copying_error);
                break;
            }

            case STATUS_COPYING_COMPLETE: {
                result = context.getString(R.string.check_holter_copy_complete);
                break;
            }

            default: {
                break;
            }
        }

        result += progressInfo;

        return result;
    }

    protected HolterEntity(Parcel in) {
        this.fileName = in.readString();
        this.fileSize = in.readLong();
        this.fileDescription = in.readString();
        this.path = in.readString();
        this.progress = in.readInt();
        this.status = in.readInt();
    }

    public String getFileDescriptionText(Context context) {
        // Resolved once and cached in fileDescription, which is also parceled. Example:
        // "BOS3ECG.DCM" sits at index 5, and 5 % 3 = 2 selects the DCM description.
        if (fileDescription == null && fileName != null)
            for (int i = 0; i < HOLTER_FILE_NAMES.length; i++)
                if (HOLTER_FILE_NAMES[i].equals(fileName))
                    fileDescription = context.getString(HOLTER_FILE_DESCRIPTION[i % 3]);

        // Names outside the table, or a null name, fall back to the unknown description, which is
        // then cached too.
        if (fileDescription == null) {
            fileDescription = context.getString(R.string.check_holter_description_unkown);
        }
        return fileDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HolterEntity> CREATOR = new HolterEntityCreator();
}
