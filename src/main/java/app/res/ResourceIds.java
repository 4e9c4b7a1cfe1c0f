/*
 * Holds fixed integer ids grouped by kind in nested holder classes that expose only static fields:
 * view ids, attribute ids, string ids, drawable ids, and an attribute array with matching index
 * constants. No class here has methods or instance state, and every field is final and set once
 * while its class is initialized. The only link between groups is that EcgViewStyleable.ECGView
 * repeats every AttrIds value in declaration order after one extra leading entry, and its
 * ECGView_* constants give each value's position in that array.
 */
package app.res;

/**
 * Inspections are silenced for the outer class and every nested class, because the field names
 * keep lowercase and snake_case forms that naming checks would otherwise flag on each line.
 */
@SuppressWarnings({"ALL", "AlibabaConstantFieldShouldBeUpperCase", "AlibabaClassNamingShouldBeCamel", "unused"})
public final class ResourceIds {

  // The private constructor and the final modifier keep the class from being instantiated or
  // subclassed; its members are reached only through the nested classes.
  private ResourceIds() {}

  // Each field is initialized with a literal, so it is a constant variable: javac copies the value
  // into every class that reads it, and it may be used as a switch case label. Changing a value
  // here therefore needs callers to be recompiled. The values are not consecutive (they run from
  // 2131296374 up to 2131296953 with wide gaps), so no id can be reached from another by an
  // offset.
  public static final class ViewIds {

    public static final int bottom = 2131296374;
    public static final int center_vertical = 2131296399;
    public static final int clear = 2131296410;
    public static final int cover = 2131296446;
    public static final int top = 2131296953;

    private ViewIds() {}
  }

  // All 38 values run consecutively from 2130968840 to 2130968877 in the same order as the names,
  // which sort alphabetically. Like ViewIds they are constant variables and are inlined into
  // callers. The same 38 values appear again, in this order, at positions 1 to 38 of
  // EcgViewStyleable.ECGView, so adding, removing or reordering a field here means that array and
  // its index constants have to change with it.
  public static final class AttrIds {
    public static final int ecg_adUnit = 2130968840;
    public static final int ecg_animationType = 2130968841;
    public static final int ecg_chartSpeed = 2130968842;
    public static final int ecg_coverInterval = 2130968843;
    public static final int ecg_dotColor = 2130968844;
    public static final int ecg_dotRadius = 2130968845;
    public static final int ecg_gain = 2130968846;
    public static final int ecg_gridFixHeight = 2130968847;
    public static final int ecg_gridGravity = 2130968848;
    public static final int ecg_horizontalGridSize = 2130968849;
    public static final int ecg_innerBorderColor = 2130968850;
    public static final int ecg_innerBorderWidth = 2130968851;
    public static final int ecg_lineColor = 2130968852;
    public static final int ecg_lineWidth = 2130968853;
    public static final int ecg_middleBorderColor = 2130968854;
    public static final int ecg_middleBorderWidth = 2130968855;
    public static final int ecg_offlineMode = 2130968856;
    public static final int ecg_outerBorderColor = 2130968857;
    public static final int ecg_outerBorderRadius = 2130968858;
    public static final int ecg_outerBorderWidth = 2130968859;
    public static final int ecg_passagePadding = 2130968860;
    public static final int ecg_passagePaddingBottom = 2130968861;
    public static final int ecg_passagePaddingHorizontal = 2130968862;
    public static final int ecg_passagePaddingLeft = 2130968863;
    public static final int ecg_passagePaddingRight = 2130968864;
    public static final int ecg_passagePaddingTop = 2130968865;
    public static final int ecg_passagePaddingVertical = 2130968866;
    public static final int ecg_reverse = 2130968867;
    public static final int ecg_sampling = 2130968868;
    public static final int ecg_scrollBarColor = 2130968869;
    public static final int ecg_scrollBarHeight = 2130968870;
    public static final int ecg_showDot = 2130968871;
    public static final int ecg_showGrid = 2130968872;
    public static final int ecg_showGridDot = 2130968873;
    public static final int ecg_showInnerBorder = 2130968874;
    public static final int ecg_showMiddleBorder = 2130968875;
    public static final int ecg_showOuterBorder = 2130968876;
    public static final int ecg_showPassgaeNumbers = 2130968877;

    private AttrIds() {}
  }

  // Unlike ViewIds and AttrIds, every field here is a blank final assigned in the static block, so
  // none is a constant expression. They are read from this class at run time instead of being
  // inlined, and they cannot serve as switch case labels.
  public static final class EcgViewStyleable {

    /**
     * Holds 39 ids. Position 0 holds 16842964, which is not among the AttrIds values; positions 1
     * to 38 equal the AttrIds values in declaration order. Example: ECGView[ECGView_ecg_gain] is
     * ECGView[7], which is 2130968846, the value of AttrIds.ecg_gain.
     */
    public static final int[] ECGView;

    /**
     * Index 0 points at the single leading entry of ECGView that has no counterpart in AttrIds,
     * which is why every ecg_* index is one higher than that field's position within AttrIds.
     */
    public static final int ECGView_android_background;

    public static final int ECGView_ecg_adUnit;

    public static final int ECGView_ecg_animationType;

    public static final int ECGView_ecg_chartSpeed;

    public static final int ECGView_ecg_coverInterval;

    public static final int ECGView_ecg_dotColor;

    public static final int ECGView_ecg_dotRadius;

    public static final int ECGView_ecg_gain;

    public static final int ECGView_ecg_gridFixHeight;

    public static final int ECGView_ecg_gridGravity;

    public static final int ECGView_ecg_horizontalGridSize;

    public static final int ECGView_ecg_innerBorderColor;

    public static final int ECGView_ecg_innerBorderWidth;

    public static final int ECGView_ecg_lineColor;

    public static final int ECGView_ecg_lineWidth;

    public static final int ECGView_ecg_middleBorderColor;

    public static final int ECGView_ecg_middleBorderWidth;

    public static final int ECGView_ecg_offlineMode;

    public static final int ECGView_ecg_outerBorderColor;

    public static final int ECGView_ecg_outerBorderRadius;

    public static final int ECGView_ecg_outerBorderWidth;

    public static final int ECGView_ecg_passagePadding;

    public static final int ECGView_ecg_passagePaddingBottom;

    public static final int ECGView_ecg_passagePaddingHorizontal;

    public static final int ECGView_ecg_passagePaddingLeft;

    public static final int ECGView_ecg_passagePaddingRight;

    public static final int ECGView_ecg_passagePaddingTop;

    public static final int ECGView_ecg_passagePaddingVertical;

    public static final int ECGView_ecg_reverse;

    public static final int ECGView_ecg_sampling;

    public static final int ECGView_ecg_scrollBarColor;

    public static final int ECGView_ecg_scrollBarHeight;

    public static final int ECGView_ecg_showDot;

    public static final int ECGView_ecg_showGrid;

    public static final int ECGView_ecg_showGridDot;

    public static final int ECGView_ecg_showInnerBorder;

    public static final int ECGView_ecg_showMiddleBorder;

    public static final int ECGView_ecg_showOuterBorder;

    public static final int ECGView_ecg_showPassgaeNumbers;

    static {
      // The indexes are assigned in the same order as the array entries, each one greater than the
      // last, from 0 to 38. If an entry is ever inserted into ECGView, every index after it must
      // shift by one, or lookups will silently return the neighbouring attribute.
      ECGView_android_background = 0;
      ECGView_ecg_adUnit = 1;
      ECGView_ecg_animationType = 2;
      ECGView_ecg_chartSpeed = 3;
      ECGView_ecg_coverInterval = 4;
      ECGView_ecg_dotColor = 5;
      ECGView_ecg_dotRadius = 6;
      ECGView_ecg_gain = 7;
      ECGView_ecg_gridFixHeight = 8;
      ECGView_ecg_gridGravity = 9;
      ECGView_ecg_horizontalGridSize = 10;
      ECGView_ecg_innerBorderColor = 11;
      ECGView_ecg_innerBorderWidth = 12;
      ECGView_ecg_lineColor = 13;
      ECGView_ecg_lineWidth = 14;
      ECGView_ecg_middleBorderColor = 15;
      ECGView_ecg_middleBorderWidth = 16;
      ECGView_ecg_offlineMode = 17;
      ECGView_ecg_outerBorderColor = 18;
      ECGView_ecg_outerBorderRadius = 19;
      ECGView_ecg_outerBorderWidth = 20;
      ECGView_ecg_passagePadding = 21;
      ECGView_ecg_passagePaddingBottom = 22;
      ECGView_ecg_passagePaddingHorizontal = 23;
      ECGView_ecg_passagePaddingLeft = 24;
      ECGView_ecg_passagePaddingRight = 25;
      ECGView_ecg_passagePaddingTop = 26;
      ECGView_ecg_passagePaddingVertical = 27;
      ECGView_ecg_reverse = 28;
      ECGView_ecg_sampling = 29;
      ECGView_ecg_scrollBarColor = 30;
      ECGView_ecg_scrollBarHeight = 31;
      ECGView_ecg_showDot = 32;
      ECGView_ecg_showGrid = 33;
      ECGView_ecg_showGridDot = 34;
      ECGView_ecg_showInnerBorder = 35;
      ECGView_ecg_showMiddleBorder = 36;
      ECGView_ecg_showOuterBorder = 37;
      ECGView_ecg_showPassgaeNumbers = 38;
      // The array is built after the indexes, but nothing in the block reads one field from
      // another, so the order of these statements has no effect on the results. Its length of 39
      // keeps the largest index, 38 for ECGView_ecg_showPassgaeNumbers, in range; ECGView[38] is
      // 2130968877, equal to AttrIds.ecg_showPassgaeNumbers.
      ECGView = new int[]{16842964, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845,
          2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853,
          2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861,
          2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869,
          2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877};
    }

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private EcgViewStyleable() {}
  }

  // Like EcgViewStyleable, every field is a blank final set in the static block below, so these
  // ids are read at run time and cannot be used as case labels. The values form runs with gaps, so
  // neighbouring names do not always have neighbouring ids.
  public static final class StringIds {

    /**
     * The six blood_pressure_* ids form their own run, 2131755090 to 2131755095, far below the
     * pdf_* run that starts at 2131755637.
     */
    public static final int blood_pressure_insufficient_pressure;
    public static final int blood_pressure_interference_toomuch;
    public static final int blood_pressure_not_measure;
    public static final int blood_pressure_over_pressure;
    public static final int blood_pressure_rusult_error;
    public static final int blood_pressure_unkown_error;
    public static final int pdf_bfs_bmi;
    public static final int pdf_bfs_height;
    public static final int pdf_bfs_history;
    public static final int pdf_bfs_project;
    public static final int pdf_bfs_reference;
    public static final int pdf_bfs_report;
    public static final int pdf_bfs_result;
    public static final int pdf_bfs_time;
    public static final int pdf_bfs_unit;
    public static final int pdf_bfs_weight;
    public static final int pdf_blood_oxygen;
    public static final int pdf_blood_oxygen_history;
    public static final int pdf_blood_oxygen_project;
    public static final int pdf_blood_oxygen_pulse;
    public static final int pdf_blood_oxygen_reference;
    public static final int pdf_blood_oxygen_report;
    public static final int pdf_blood_oxygen_result;
    public static final int pdf_blood_oxygen_time;
    public static final int pdf_blood_oxygen_unit;
    public static final int pdf_blood_pressure;
    public static final int pdf_blood_pressure_diastolic;
    public static final int pdf_blood_pressure_diastolic_frequency;
    public static final int pdf_blood_pressure_history;
    public static final int pdf_blood_pressure_pressure_pulse_trend;
    public static final int pdf_blood_pressure_project;
    public static final int pdf_blood_pressure_pulse;
    public static final int pdf_blood_pressure_reference;
    public static final int pdf_blood_pressure_report;
    public static final int pdf_blood_pressure_systolic;
    public static final int pdf_blood_pressure_systolic_frequency;
    public static final int pdf_blood_pressure_time;
    public static final int pdf_blood_pressure_trend_in_month;
    public static final int pdf_blood_pressure_unit;
    public static final int pdf_blood_sugar_chol_report;
    public static final int pdf_blood_sugar_glu_report;
    public static final int pdf_blood_sugar_history;
    public static final int pdf_blood_sugar_reference;
    public static final int pdf_blood_sugar_result;
    public static final int pdf_blood_sugar_time;
    public static final int pdf_blood_sugar_type;
    public static final int pdf_blood_sugar_ua_report;
    public static final int pdf_blood_sugar_unit;
    public static final int pdf_check_result;
    public static final int pdf_ecg_fragment_map;
    public static final int pdf_generate_error;
    public static final int pdf_patient_address;
    public static final int pdf_patient_age;
    public static final int pdf_patient_device;
    public static final int pdf_patient_idcard;
    public static final int pdf_patient_info;
    public static final int pdf_patient_medication;
    public static final int pdf_patient_name;
    public static final int pdf_patient_phone;
    public static final int pdf_patient_sex;
    public static final int pdf_reference_format;
    public static final int pdf_test_time;
    public static final int pdf_time_format;
    public static final int pdf_title;
    public static final int pdf_unit_bpm;
    public static final int pdf_unit_cm;
    public static final int pdf_unit_kg;
    public static final int pdf_unit_mmhg;
    public static final int pdf_unit_mmol;
    public static final int pdf_unit_percent;
    public static final int pdf_unit_ummol;

    static {
      // Each field is assigned exactly once, as a blank final requires. Leaving one out, or
      // assigning it twice, is a compile error.
      blood_pressure_insufficient_pressure = 2131755090;
      blood_pressure_interference_toomuch = 2131755091;
      blood_pressure_not_measure = 2131755092;
      blood_pressure_over_pressure = 2131755093;
      blood_pressure_rusult_error = 2131755094;
      blood_pressure_unkown_error = 2131755095;
      pdf_bfs_bmi = 2131755637;
      pdf_bfs_height = 2131755638;
      pdf_bfs_history = 2131755639;
      pdf_bfs_project = 2131755640;
      pdf_bfs_reference = 2131755641;
      pdf_bfs_report = 2131755642;
      pdf_bfs_result = 2131755643;
      pdf_bfs_time = 2131755644;
      pdf_bfs_unit = 2131755645;
      pdf_bfs_weight = 2131755646;
      pdf_blood_oxygen = 2131755647;
      pdf_blood_oxygen_history = 2131755648;
      pdf_blood_oxygen_project = 2131755649;
      pdf_blood_oxygen_pulse = 2131755650;
      pdf_blood_oxygen_reference = 2131755651;
      pdf_blood_oxygen_report = 2131755652;
      pdf_blood_oxygen_result = 2131755653;
      pdf_blood_oxygen_time = 2131755654;
      pdf_blood_oxygen_unit = 2131755655;
      pdf_blood_pressure = 2131755656;
      pdf_blood_pressure_diastolic = 2131755657;
      pdf_blood_pressure_diastolic_frequency = 2131755658;
      pdf_blood_pressure_history = 2131755659;
      pdf_blood_pressure_pressure_pulse_trend = 2131755660;
      pdf_blood_pressure_project = 2131755661;
      pdf_blood_pressure_pulse = 2131755662;
      pdf_blood_pressure_reference = 2131755663;
      pdf_blood_pressure_report = 2131755664;
      pdf_blood_pressure_systolic = 2131755665;
      pdf_blood_pressure_systolic_frequency = 2131755666;
      pdf_blood_pressure_time = 2131755667;
      pdf_blood_pressure_trend_in_month = 2131755668;
      pdf_blood_pressure_unit = 2131755669;
      pdf_blood_sugar_chol_report = 2131755670;
      pdf_blood_sugar_glu_report = 2131755671;
      pdf_blood_sugar_history = 2131755672;
      pdf_blood_sugar_reference = 2131755673;
      pdf_blood_sugar_result = 2131755674;
      pdf_blood_sugar_time = 2131755675;
      pdf_blood_sugar_type = 2131755676;
      pdf_blood_sugar_ua_report = 2131755677;
      pdf_blood_sugar_unit = 2131755678;
      pdf_check_result = 2131755679;
      // The run breaks here: pdf_check_result is 2131755679 and this id is 2131755682, so the two
      // values between them belong to no field in this class.
      pdf_ecg_fragment_map = 2131755682;
      pdf_generate_error = 2131755683;
      pdf_patient_address = 2131755684;
      pdf_patient_age = 2131755685;
      pdf_patient_device = 2131755686;
      pdf_patient_idcard = 2131755687;
      pdf_patient_info = 2131755688;
      pdf_patient_medication = 2131755689;
      pdf_patient_name = 2131755690;
      pdf_patient_phone = 2131755691;
      pdf_patient_sex = 2131755692;
      // A second gap: pdf_patient_sex is 2131755692 and this id is 2131755694, skipping
      // 2131755693.
      pdf_reference_format = 2131755694;
      pdf_test_time = 2131755695;
      pdf_time_format = 2131755696;
      pdf_title = 2131755697;
      pdf_unit_bpm = 2131755698;
      pdf_unit_cm = 2131755699;
      pdf_unit_kg = 2131755700;
      pdf_unit_mmhg = 2131755701;
      pdf_unit_mmol = 2131755702;
      pdf_unit_percent = 2131755703;
      pdf_unit_ummol = 2131755704;
    }

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private StringIds() {}
  }

  // As with StringIds, these are blank finals set in the static block, so callers read them at run
  // time rather than getting inlined copies.
  public static final class DrawableIds {

    public static final int ic_body_fat_scale;
    public static final int ic_device_blood_oxygen;
    public static final int ic_device_blood_pressure;
    public static final int ic_device_blood_sugar;
    public static final int ic_device_jalsanor_3g;
    public static final int ic_device_jalsanor_un;
    public static final int ic_device_jalsanor_x3;
    public static final int ic_unknown_device;

    static {
      // The first id, 2131230936, sits 20 below ic_device_blood_oxygen at 2131230956; from there
      // the ids run consecutively up to 2131230961.
      ic_body_fat_scale = 2131230936;
      ic_device_blood_oxygen = 2131230956;
      ic_device_blood_pressure = 2131230957;
      ic_device_blood_sugar = 2131230958;
      // The three ic_device_jalsanor_* ids are consecutive, from 2131230959 to 2131230961, but
      // nothing here ties a device model to an icon by arithmetic.
      ic_device_jalsanor_3g = 2131230959;
      ic_device_jalsanor_un = 2131230960;
      ic_device_jalsanor_x3 = 2131230961;
      // This id, 2131231128, lies far outside the 2131230956 to 2131230961 run of the ic_device_*
      // ids. Code that maps a device to an icon has to name this field directly rather than reach
      // it by an offset.
      ic_unknown_device = 2131231128;
    }

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private DrawableIds() {}
  }

}
