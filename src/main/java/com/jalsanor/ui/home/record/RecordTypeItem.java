/*
 * Builds the entries of a record-type filter, each pairing a drawable icon, a string title and an
 * integer code. buildTypeList produces the full list, with the catch-all entry from
 * createAllFilter first and then one entry per DeviceType constant. Each of those entries takes
 * its code from the constant and its title and icon from a switch. Entries are plain mutable
 * holders: the list builder fills them through the no-argument constructor and the three setters,
 * while the three-argument constructor sets everything at once.
 */
package com.jalsanor.ui.home.record;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.config.DeviceType;

import com.en.jalsanor.R;

import java.util.ArrayList;
import java.util.List;

public class RecordTypeItem {

  /**
   * Returns a new list on each call, sized DeviceType.values().length plus one. Position 0 is the
   * all filter, and positions 1 onward follow the enum's declaration order, which values()
   * guarantees.
   */
  public static List<RecordTypeItem> buildTypeList() {
    List<RecordTypeItem> list = new ArrayList<>();
    // Added before the loop so the all filter always sits at index 0.
    list.add(createAllFilter());
    DeviceType[] values = DeviceType.values();
    for (DeviceType value : values) {

      // A fresh item is made per constant, and its code is set before the switch so it is present
      // whichever branch runs, default included.
      RecordTypeItem item = new RecordTypeItem();
      item.setCode(value.getCode());
      // Several constants share one icon while keeping separate titles, such as the arrhythmia,
      // ECG, Holter and HRV evaluation variants, and Blood_Oxygen reuses the arterial oxygen icon.
      // An icon alone therefore cannot identify a type; only the code can.
      switch (value) {
        case ABPM:
          item.setTitleRes(R.string.record_type_abpm);
          item.setIconRes(R.drawable.ic_record_type_abpm);
          break;
        case Arrhythmia_2CH:
          item.setTitleRes(R.string.record_type_arrhythmia_2ch);
          item.setIconRes(R.drawable.ic_record_type_arrhythmia);
          break;
        case Arrhythmia_3CH_4G:
          item.setTitleRes(R.string.record_type_arrhythmia_3ch_4g);
          item.setIconRes(R.drawable.ic_record_type_arrhythmia);
          break;
        case Arrhythmia_3CH:
          item.setTitleRes(R.string.record_type_arrhythmia_3ch);
          item.setIconRes(R.drawable.ic_record_type_arrhythmia);
          break;
        case Arrhythmia_UN:
          item.setTitleRes(R.string.record_type_arrhythmia_un);
          item.setIconRes(R.drawable.ic_record_type_arrhythmia);
          break;
        case ArterialXygen:
          item.setTitleRes(R.string.record_type_arterialxygen);
          item.setIconRes(R.drawable.ic_record_type_arterial_xygen);
          break;
        case Blood_Pressure:
          item.setTitleRes(R.string.record_type_blood_pressure);
          item.setIconRes(R.drawable.ic_record_type_blood_pressure);
          break;
        case GLU:
          item.setTitleRes(R.string.record_type_blood_sugar);
          item.setIconRes(R.drawable.ic_record_type_blood_sugar);
          break;
        case Cholesterol:
          item.setTitleRes(R.string.record_type_cholesterol);
          item.setIconRes(R.drawable.ic_record_type_cholesterol);
          break;
        case Disable:
          // Disable gets its own title but the same icon as the unknown fallback below.
          item.setTitleRes(R.string.record_type_disable);
          item.setIconRes(R.drawable.ic_record_type_unkown);
          break;
        case ECG_12CH:
          item.setTitleRes(R.string.record_type_ecg_12ch);
          item.setIconRes(R.drawable.ic_record_type_ecg);
          break;
        case ECG_18CH:
          item.setTitleRes(R.string.record_type_ecg_18ch);
          item.setIconRes(R.drawable.ic_record_type_ecg);
          break;
        case Glucose_Screening_Test:
          item.setTitleRes(R.string.record_type_glucose_screening_test);
          item.setIconRes(R.drawable.ic_record_type_blood_sugar);
          break;
        case HDV_Holter_12CH:
          item.setTitleRes(R.string.record_type_hdv_holter_12ch);
          item.setIconRes(R.drawable.ic_record_type_holter);
          break;
        case HDV_Holter_3CH:
          item.setTitleRes(R.string.record_type_hdv_holter_3ch);
          item.setIconRes(R.drawable.ic_record_type_holter);
          break;
        case HRV_Evaluation_3CH_2G:
          item.setTitleRes(R.string.record_type_hrv_evaluation_3ch_2g);
          item.setIconRes(R.drawable.ic_record_type_hrv_evaluation);
          break;
        case HRV_Evaluation_3CH_4G:
          item.setTitleRes(R.string.record_type_hrv_evaluation_3ch_4g);
          item.setIconRes(R.drawable.ic_record_type_hrv_evaluation);
          break;
        case HRV_Evaluation:
          item.setTitleRes(R.string.record_type_hrv_evaluation);
          item.setIconRes(R.drawable.ic_record_type_hrv_evaluation);
          break;
        case HolterPatch_3CH:
          item.setTitleRes(R.string.record_type_holterpatch_3ch);
          item.setIconRes(R.drawable.ic_record_type_holterpatch);
          break;
        case Holter_12CH:
          item.setTitleRes(R.string.record_type_holter_12ch);
          item.setIconRes(R.drawable.ic_record_type_holter);
          break;
        case Holter_3CH:
          item.setTitleRes(R.string.record_type_holter_3ch);
          item.setIconRes(R.drawable.ic_record_type_holter);
          break;
        case Holter_Other:
          item.setTitleRes(R.string.record_type_holter_other);
          item.setIconRes(R.drawable.ic_record_type_holter);
          break;
        case Holter_1CH:
          item.setTitleRes(R.string.record_type_holter_1ch);
          item.setIconRes(R.drawable.ic_record_type_holter);
          break;
        case Holter_MONITOR_OFFLINE:
          item.setTitleRes(R.string.record_type_holter_monitor);
          item.setIconRes(R.drawable.ic_record_type_holter);
          break;
        case Myocardial_Ischemia_Evaluation:
          item.setTitleRes(R.string.record_type_myocardial_ischemia_evaluation);
          item.setIconRes(R.drawable.ic_record_type_ischemia_evaluation);
          break;
        case Other_Service:
          item.setTitleRes(R.string.record_type_other_service);
          item.setIconRes(R.drawable.ic_record_type_other);
          break;
        case Other:
          item.setTitleRes(R.string.record_type_other);
          item.setIconRes(R.drawable.ic_record_type_other);
          break;
        case Satellite_Holter:
          item.setTitleRes(R.string.record_type_satellite_holter);
          item.setIconRes(R.drawable.ic_record_type_satellite_holter);
          break;
        case Summary_Report:
          item.setTitleRes(R.string.record_type_summary_report);
          item.setIconRes(R.drawable.ic_record_type_summary_report);
          break;
        case Ultrasonic_Image:
          item.setTitleRes(R.string.record_type_ultrasonic_image);
          item.setIconRes(R.drawable.ic_record_type_ultrasonic_image);
          break;
        case Uric_Acid:
          item.setTitleRes(R.string.record_type_uric_acid);
          item.setIconRes(R.drawable.ic_record_type_uric_acid);
          break;
        case Blood_Oxygen:
          item.setTitleRes(R.string.record_type_blood_oxygen);
          item.setIconRes(R.drawable.ic_record_type_arterial_xygen);
          break;
        case Blood_Pressure_Instrument:
          item.setTitleRes(R.string.record_type_blood_pressure_instrument);
          item.setIconRes(R.drawable.ic_record_type_blood_pressure_instrument);
          break;
        case Body_Fat_Scale:
          item.setTitleRes(R.string.record_type_body_fat_scale);
          item.setIconRes(R.drawable.ic_record_type_body_fat_scale);
          break;
        // Reached for any DeviceType constant not named above, so a constant without a case still
        // yields an entry, shown with the generic unknown title and icon.
        default:
          item.setTitleRes(R.string.record_type_unkown);
          item.setIconRes(R.drawable.ic_record_type_unkown);
          break;

      }
      // Every constant is added, Disable included; nothing is filtered out.
      list.add(item);
    }
    return list;
  }

  /**
   * The catch-all entry uses code -1 rather than a code taken from DeviceType, and its icon and
   * title come from the record filter resources instead of the per-type ones.
   */
  public static RecordTypeItem createAllFilter() {
    return new RecordTypeItem(R.drawable.ic_record_filter_all, R.string.record_filter_all, -1);
  }

  public int getIconRes() {
    return iconRes;
  }

  public int getTitleRes() {
    return titleRes;
  }

  public int getCode() {
    return code;
  }

  /**
   * Sets all three values at once; createAllFilter uses this, while buildTypeList uses the empty
   * constructor and setters.
   */
  public RecordTypeItem(int iconRes, int titleRes, int code) {
    this.iconRes = iconRes;
    this.titleRes = titleRes;
    this.code = code;
  }

  /**
   * Leaves both resource ids and the code at 0 until the setters run.
   */
  public RecordTypeItem() {
  }

  /**
   * Drawable resource id shown for the entry.
   */
  @DrawableRes
  private int iconRes;
  /**
   * String resource id of the title, resolved by whoever displays the item.
   */
  @StringRes
  private int titleRes;
  /**
   * Either a DeviceType code or -1 for the all filter.
   */
  private int code;

  public void setIconRes(int iconRes) {
    this.iconRes = iconRes;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setTitleRes(int titleRes) {
    this.titleRes = titleRes;
  }
}
