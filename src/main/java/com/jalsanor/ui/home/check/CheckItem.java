/*
 * Describes one check type for display: its type code, the colour, icon and text resources shown
 * for it, the time of its last check and a stored id. forType maps each known code to a fixed set
 * of resources. fromCheckItemInfo adds the time and id from a stored record. The item is passed
 * between screens as a Parcelable, and the view helpers turn its resources into a rounded
 * background and a last-check text.
 */
package com.jalsanor.ui.home.check;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.CheckItemInfo;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.TimeUtils;

public class CheckItem implements Parcelable {
    /**
     * Resource ids, not resolved values, so they only become colours, drawables and strings once a
     * Context is supplied.
     */
    @ColorRes
    private int backgroundColorRes;
    /**
     * Chooses the resource set in forType and the screen CheckItemApdater opens on a tap.
     */
    private int checkType;
    @DrawableRes
    private int iconBigRes;
    @DrawableRes
    private int iconSmallRes;
    @DrawableRes
    private int iconManagerRes;
    @StringRes
    private int descriptionRes;
    /**
     * Time of the last check; 0 or less means no check is recorded, and describeCheckTime reports
     * that case separately.
     */
    private long checkTime;
    /**
     * Stays -1 until setId or unparcelling supplies one; forType and the copy constructor leave it
     * at -1.
     */
    private long id = -1;
    public static final Parcelable.Creator<CheckItem> CREATOR = new CheckItemCreator();

    /**
     * Used by forType; each item starts with a checkTime of 0.
     */
    private CheckItem(int checkType, @ColorRes int backgroundColor, @DrawableRes int iconBig, @DrawableRes int iconSmall, @DrawableRes int iconManager,@StringRes int description) {
        this(checkType, backgroundColor, iconBig, iconSmall,iconManager, description,0);
    }


    /**
     * A null record gives the type-1 defaults with no time and an id of -1. Otherwise the record's
     * type picks the resources, and its time and id are copied in; an unknown type falls back to
     * type 1 through forType's default branch.
     */
    public static CheckItem fromCheckItemInfo(CheckItemInfo checkItemInfo) {
        if (checkItemInfo == null)
            return CheckItem.forType(1);
        CheckItem checkItem = CheckItem.forType(checkItemInfo.getCheckType());
        checkItem.setCheckTime(checkItemInfo.getCheckTime());
        checkItem.setId(checkItemInfo.getId());
        return checkItem;
    }

    /**
     * Each call builds a new item, so setters on the result never affect other items. Types 9 and
     * 10 share a colour and icons and differ only in text. Type 11 reuses the type-1 icons with
     * its own colour and text. Any code not listed, such as 0 or 12, returns a type-1 item, so the
     * original code is lost.
     */
    @NonNull
    public static CheckItem forType(int type) {
        switch (type) {
            case 8:
                return new CheckItem(8, R.color.check_item_blood_pressure,
                        R.drawable.check_item_blood_pressure_big,
                        R.drawable.check_item_blood_pressure_small,
                        R.drawable.check_item_blood_pressure_manager,
                        R.string.check_item_blood_pressure);
            case 1:
                return new CheckItem(1,R.color.check_item_arrhythmia,
                        R.drawable.check_item_arrhythmia_big,
                        R.drawable.check_item_arrhythmia_small,
                        R.drawable.check_item_arrhythmia_manager,
                        R.string.check_item_arrhythmia);
            case 7:
                return new CheckItem(7, R.color.check_item_blood_oxygen,
                        R.drawable.check_item_blood_oxygen_big,
                        R.drawable.check_item_blood_oxygen_small,
                        R.drawable.check_item_blood_oxygen_manager,
                        R.string.check_item_blood_oxygen);
            case 9:
                return new CheckItem(9, R.color.check_item_holter_1ch,
                        R.drawable.check_item_holter_1ch_big,
                        R.drawable.check_item_holter_1ch_small,
                        R.drawable.check_item_holter_1ch_manager,
                        R.string.check_item_blood_holter_1CH);
            case 5:
                return new CheckItem(5, R.color.check_item_offline_ecg,
                        R.drawable.check_item_offline_ecg_big,
                        R.drawable.check_item_offline_ecg_small,
                        R.drawable.check_item_offline_ecg_manager,
                        R.string.check_item_offline_ecg);
            case 2:
                return new CheckItem(2, R.color.check_item_blood_sugar,
                        R.drawable.check_item_blood_sugar_big,
                        R.drawable.check_item_blood_sugar_small,
                        R.drawable.check_item_blood_sugar_manager,
                        R.string.check_item_blood_sugar);
            case 6:
                return new CheckItem(6, R.color.check_item_holter,
                        R.drawable.check_item_holter_big,
                        R.drawable.check_item_holter_small,
                        R.drawable.check_item_holter_manager,
                        R.string.check_item_holter);
            case 10:
                return new CheckItem(10, R.color.check_item_holter_1ch,
                        R.drawable.check_item_holter_1ch_big,
                        R.drawable.check_item_holter_1ch_small,
                        R.drawable.check_item_holter_1ch_manager,
                        R.string.check_item_blood_holter_offline);

                case 16:
                return new CheckItem(16, R.color.check_item_body_fat_scale,
                        R.drawable.check_item_body_fat_big,
                        R.drawable.check_item_body_fat_small,
                        R.drawable.check_item_body_fat_manager,
                        R.string.check_item_body_fat_scale);

                case 11:
                    return new CheckItem(11, R.color.check_item_seat_cover,
                        R.drawable.check_item_arrhythmia_big,
                        R.drawable.check_item_arrhythmia_small,
                        R.drawable.check_item_arrhythmia_manager,
                        R.string.check_item_seat_cover);

                case 4:
                    return new CheckItem(4, R.color.check_item_hrv_evaluation,
                            R.drawable.check_item_hrv_big,
                            R.drawable.check_item_hrv_samll,
                            R.drawable.check_item_hrv_manager,
                            R.string.check_item_hrv_evaluation);
                case 3:
                    return new CheckItem(3, R.color.check_item_myocardial_ischemia_evaluation,
                            R.drawable.check_item_ischemia_big,
                            R.drawable.check_item_ischemia_small,
                            R.drawable.check_item_ischemia_manager,
                            R.string.check_item_myocardial_ischemia_evaluation);
            default:
                return new CheckItem(1, R.color.check_item_arrhythmia,
                        R.drawable.check_item_arrhythmia_big,
                        R.drawable.check_item_arrhythmia_small,
                        R.drawable.check_item_arrhythmia_manager,
                        R.string.check_item_arrhythmia);
        }
    }


    @ColorRes
    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public int getCheckType() {
        return checkType;
    }

    @StringRes
    public int getDescriptionRes() {
        return descriptionRes;
    }

    @DrawableRes
    public int getIconBigRes() {
        return iconBigRes;
    }


    public int getIconManagerRes() {
        return iconManagerRes;
    }


    @DrawableRes
    public int getIconSmallRes() {
        return iconSmallRes;
    }

    /**
     * Full constructor; the id keeps its default of -1 here.
     */
    public CheckItem(int checkType, @ColorRes int backgroundColorRes, @DrawableRes int iconBigRes,
                      @DrawableRes int iconSmallRes,@DrawableRes int iconManagerRes, @StringRes int descriptionRes, long checkTime) {
        this.checkType = checkType;
        this.backgroundColorRes = backgroundColorRes;
        this.iconBigRes = iconBigRes;
        this.iconSmallRes = iconSmallRes;
        this.iconManagerRes = iconManagerRes;
        this.descriptionRes = descriptionRes;
        this.checkTime = checkTime;

    }

    /**
     * With no check time, type 5 gets its own message and every other type shares one. Otherwise
     * the history label is followed by checkTime formatted by TimeUtils.
     */
    public CharSequence describeCheckTime(Context context) {
        if (checkTime <= 0) {
            if (checkType == 5)
                return context.getString(R.string.check_item_info_non_offline_history);
            return context.getString(R.string.check_item_info_non_history);
        } else
            return context.getString(R.string.cehck_item_info_history) + TimeUtils.formatDateTime(context,checkTime);
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * Built fresh on each call, with a 5 dp corner radius converted to pixels for the given
     * Context and filled with the item's background colour.
     */
    public Drawable createBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(context,5));
        drawable.setColor(ContextCompat.getColor(context, backgroundColorRes));
        return drawable;
    }


    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, id first and checkTime last;
     * reordering either side shifts every value read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.checkType);
        dest.writeInt(this.backgroundColorRes);
        dest.writeInt(this.iconBigRes);
        dest.writeInt(this.iconSmallRes);
        dest.writeInt(this.iconManagerRes);
        dest.writeInt(this.descriptionRes);
        dest.writeLong(this.checkTime);
    }

    /**
     * Copies the type and resources of another item with a new check time; the id is not copied
     * and stays -1.
     */
    public CheckItem(CheckItem checkItem, long checkTime) {
        this(checkItem.getCheckType(), checkItem.getBackgroundColorRes(), checkItem.getIconBigRes(),
                checkItem.getIconSmallRes(), checkItem.getIconManagerRes(),checkItem.getDescriptionRes(), checkTime);
    }

    /**
     * Reads fields back in the order writeToParcel writes them.
     */
    protected CheckItem(Parcel in) {
        this.id = in.readLong();
        this.checkType = in.readInt();
        this.backgroundColorRes = in.readInt();
        this.iconBigRes = in.readInt();
        this.iconSmallRes = in.readInt();
        this.iconManagerRes = in.readInt();
        this.descriptionRes = in.readInt();
        this.checkTime = in.readLong();
    }

    public void setBackgroundColorRes(@ColorRes int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }

    /**
     * Changes only the code: the resources of the previous type stay in place unless their setters
     * are also called.
     */
    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setDescriptionRes(@StringRes int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    public void setIconBigRes(@DrawableRes int iconBigRes) {
        this.iconBigRes = iconBigRes;
    }


    public void setIconManagerRes(int iconManagerRes) {
        this.iconManagerRes = iconManagerRes;
    }

    public void setIconSmallRes(@DrawableRes int iconSmallRes) {
        this.iconSmallRes = iconSmallRes;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
