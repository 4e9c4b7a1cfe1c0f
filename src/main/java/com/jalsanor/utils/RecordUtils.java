/*
 * Converts measurement records and BLE device details into files, display values, scan filters and
 * report objects. Each record keeps its reading in a JSON "ext" string. The build*Json methods
 * write that JSON. getRecordValue, getReferenceRange, getBloodSugarLabel and the to*PdfData
 * methods read it back, and lab values are multiplied by 1000 on write and divided by 1000 on
 * read. compareWithReference is built on getReferenceRange, and getReferenceColor and
 * getReferenceIcon are built on that comparison. applyDeviceScan and applyUnDeviceScan give the
 * BleFacade singleton a new scan config with name filters taken from the static arrays. The path
 * helpers name new files with an MD5 of the current time, sometimes mixed with the device name and
 * BLE id.
 */
package com.jalsanor.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.ble.BleFacade;
import app.config.DeviceType;
import app.device.res.config.BleConfig;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.device.DeviceNames;
import com.torvovik.device.data.BloodOxygenData;
import com.torvovik.device.data.BloodPressureData;
import com.torvovik.pdf.BloodOxygenPdfData;
import com.torvovik.pdf.BloodPressurePdfData;
import com.torvovik.pdf.BloodSugarPdfData;
import com.torvovik.pdf.BodyFatScalePdfData;
import com.en.jalsanor.R;
import com.jalsanor.bean.BodyFatScaleDataBean;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.home.check.CheckItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测记录工具类
 */
public class RecordUtils {
    /**
     * Exact names that isSupportedDeviceName accepts. The match is case-sensitive, so a name with
     * other casing or extra spaces is rejected.
     */
    public static final String[] supportedDeviceNames = new String[]{"JalsaNor STD", "JalsaNor TTM", "JalsaNor STDF", "JalsaNor UN", "JalsaNor UN+", "SimpleBLE"};
    /**
     * Scan filter that applyDeviceScan uses for check type 3. It holds the same six names as
     * supportedDeviceNames in a different order.
     */
    public static final String[] checkItem3DeviceNames = new String[]{"JalsaNor STD", "JalsaNor TTM", "JalsaNor STDF", "SimpleBLE", "JalsaNor UN", "JalsaNor UN+"};
    /**
     * Scan filter for check type 5. It includes the LTS name, which supportedDeviceNames does not
     * list.
     */
    public static final String[] arrhythmiaDeviceNames = new String[]{"JalsaNor STDF", "JalsaNor TTM", "JalsaNor LTS"};
    /**
     * Scan filter for check type 7.
     */
    public static final String[] bloodOxygenDeviceNames = new String[]{"MEDXING-SpO2", "KS M6100P"};
    /**
     * Scan filter for check type 8.
     */
    public static final String[] bloodPressureDeviceNames = new String[]{"MEDXING-NIBP"};
    /**
     * Scan filter for check type 2.
     */
    public static final String[] bloodSugarDeviceNames = new String[]{"BeneCheck"};
    /**
     * Scan filter for check type 16.
     */
    public static final String[] bodyFatDeviceNames = new String[]{"MEDXING-BMI"};
    /**
     * Scan filter shared by check types 1 and 4.
     */
    public static final String[] generalDeviceNames = new String[]{"SimpleBLE", "JalsaNor STD", "JalsaNor TTM", "JalsaNor STDF", "JalsaNor LTS", "JalsaNor PLUS", "JalsaNor UN+", "JalsaNor UN", "JalsaNor 6L"};
    /**
     * Scan filter for check types 9 and 10. applyDeviceScan's default branch also adds it on top
     * of DeviceNames.ALL_NAMES.
     */
    public static final String[] holterDeviceNames = new String[]{"JalsaNor STD", "JalsaNor STDF", "JalsaNor UN", "JalsaNor UN+", "JalsaNor 8L", "MetaCor"};
    /**
     * Scan filter for check type 11.
     */
    public static final String[] seatCoverDeviceNames = new String[]{"JalsaNor X3"};

    /**
     * 写byte[]到文件
     */
    public static boolean writeBytes(byte[] data, File file) {
        // Passes append=false, so the call goes through writeBytesToFile's overwrite path.
        return writeBytesToFile(data, file, false);
    }

    /**
     * 创建一个新的pdf数据路径
     */
    public static File newLocalPdfDataFile(Context context) {
        // The directory is created on every call and the mkdirs result is ignored, so a failure
        // only shows when the returned file is written.
        File dir = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/localPdfData/");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        // The hash input is only the current millisecond, so two calls in the same millisecond
        // return the same path.
        String name = Md5Util.md5String(String.valueOf(System.currentTimeMillis()));
        return new File(dir.getPath(), name + ".pdfdata");
    }

    /**
     * 创建一个新的pdf路径
     */
    public static String getLocalPdfPath(Context context) {
        // Same naming scheme as newLocalPdfDataFile, but under localPdf with a .pdf suffix. Only
        // the path string is returned and no file is created.
        File dir = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/localPdf/");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        String name = Md5Util.md5String(String.valueOf(System.currentTimeMillis()));
        return new File(dir.getPath(), name + ".pdf").getPath();
    }

    /**
     * 获取远程pdf文件存储路径
     */
    public static String getRemotePdfDir(Context context) {
        // Appends "/remotePdf" to the directory's path string. The directory is not created here.
        return context.getExternalFilesDir(null) + "/remotePdf";
    }

    public static BodyFatScaleDataBean parseBodyFatData(String json) {
        // Delegates to JsonUtils. What happens on malformed or null input depends on JsonUtils.
        return JsonUtils.fromJson(json, BodyFatScaleDataBean.class);
    }

    /**
     * 是否为支持的设备
     *
     * @param deviceName 设备名
     */
    public static boolean isSupportedDeviceName(String deviceName) {
        // A null or empty name returns false before the loop starts.
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }
        for (String name : supportedDeviceNames) {
            if (name.equals(deviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是UN设备
     */
    public static boolean isUnDeviceName(String name) {
        // equals is called on the literals, so a null name gives false instead of throwing.
        return "JalsaNor UN+".equals(name) || "JalsaNor UN".equals(name);
    }

    /**
     * 获取设备类型编码
     */
    public static int getDeviceTypeCode(String deviceName) {
        // A switch on a String calls hashCode on deviceName, so a null name throws
        // NullPointerException. Any name not listed returns 0.
        switch (deviceName) {
            case "JalsaNor STDF":
            case "JalsaNor STD":
            case "JalsaNor TTM":
            case "SimpleBLE":
            case "MetaCor":
                return 1;
            case "JalsaNor PLUS":
                return 2;
            case "JalsaNor LTS":
                return 3;
            case "JalsaNor 6L":
                return 4;
            // 5 and 13 are the same codes applyUnDeviceScan switches on to pick the UN+ or UN scan
            // filter.
            case "JalsaNor UN+":
                return 5;
            case "JalsaNor UN":
                return 13;
            // The non-ECG peripherals get codes from 101 upward. Their names match the blood
            // oxygen, blood pressure, blood sugar and body fat scan arrays.
            case "MEDXING-BMI":
                return 101;
            case "MEDXING-SpO2":
                return 102;
            case "MEDXING-NIBP":
                return 103;
            case "BeneCheck":
                return 104;
            case "JalsaNor X3":
                return 12;
            default:
                return 0;
        }
    }

    /**
     * 读取记录值,0表示未知值或空值或没有数据或不可解析
     */
    public static float getRecordValue(@NonNull LocalRecord record) {
        // The value stays 0 for record types other than GLU, Cholesterol and Uric_Acid, for an
        // empty ext, and when the JSON cannot be parsed.
        float value = 0;
        if (record.getType() == DeviceType.GLU.getCode() || record.getType() == DeviceType.Cholesterol.getCode() || record.getType() == DeviceType.Uric_Acid.getCode()) {
            String ext = record.getExt();
            if (!TextUtils.isEmpty(ext)) {
                try {
                    JSONObject obj = new JSONObject(ext);
                    // The reading is stored in thousandths, as buildBloodSugarJson writes it.
                    // optInt gives 0 for a missing key, so {"value":5600} yields 5.6 and {} yields
                    // 0.
                    value = obj.optInt("value") / 1000F;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * 本地数据转pdf数据
     */
    @NonNull
    public static BodyFatScalePdfData toBodyFatPdfData(@NonNull LocalRecord record) {
        BodyFatScalePdfData data = new BodyFatScalePdfData();
        // The timestamp is set before parsing. Even with an empty or bad ext, the result carries
        // the record time, with height and weight left at their defaults.
        data.setTimeInMillis(record.getCreatedTime());

        String ext = record.getExt();
        if (!TextUtils.isEmpty(ext)) {
            try {
                JSONObject obj = new JSONObject(ext);
                // buildBodyFatJson stores floats, but optInt truncates them here. A stored weight
                // of 70.5 comes back as 70.
                data.setHeight(obj.optInt("height"));
                data.setWeight(obj.optInt("weight"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * 写byte[]到文件
     *
     * @param data 写入的数据
     * @param file 目标文件
     * @return 是否写入成功
     */
    public static boolean writeBytesToFile(byte[] data, File file, boolean append) {
        // Returns false without touching the disk when data is null, file is null or the path is
        // empty.
        if (data == null || file == null || TextUtils.isEmpty(file.getPath())) {
            return false;
        }
        if (!file.getParentFile().exists()) {
            if (!file.mkdirs()) {
                return false;
            }
        }
        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }

        // The stream is closed in finally on both success and failure. An error from close is only
        // printed, so it does not change a true result that was already returned.
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file, append);
            os.write(data, 0, data.length);
            os.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Reached only when opening, writing or flushing threw an IOException.
        return false;
    }

    public static BloodPressureData parseBloodPressureData(String json) {
        // Same JsonUtils delegation as parseBodyFatData.
        return JsonUtils.fromJson(json, BloodPressureData.class);
    }

    /**
     * 计算记录值正常范围,并返回记录值
     */
    @NonNull
    public static float[] getReferenceRange(@NonNull LocalRecord record) {
        // Only the three lab types get a range. Every other type, an empty ext, or any exception
        // during parsing or age lookup returns the two-element fallback.
        if (record.getType() == DeviceType.GLU.getCode() || record.getType() == DeviceType.Cholesterol.getCode() || record.getType() == DeviceType.Uric_Acid.getCode()) {
            String ext = record.getExt();
            if (!TextUtils.isEmpty(ext)) {
                try {
                    float min = 0;
                    float max = 0;
                    float value;
                    JSONObject obj = new JSONObject(ext);
                    // "type" picks the same branches as getBloodSugarLabel. A missing key reads as
                    // 0, so the record gets the first glucose range.
                    int type = obj.optInt("type");
                    value = obj.optInt("value") / 1000F;
                    if (record.getType() == DeviceType.GLU.getCode()) {
                        // Types 0, 3 and any unlisted value share 3.92–6.16. Type 1 uses 6.7–9.4
                        // and type 2 uses 3.92–7.8. Example: type 1 with a stored value of 6000
                        // gives 6.0, which is below 6.7, so compareWithReference returns -1.
                        switch (type) {
                            case 0:
                                min = 3.92F;
                                max = 6.16F;
                                break;
                            case 1:
                                min = 6.7F;
                                max = 9.4F;
                                break;
                            case 2:
                                min = 3.92F;
                                max = 7.8F;
                                break;
                            case 3:
                            default:
                                min = 3.92F;
                                max = 6.16F;
                                break;
                        }
                    } else if (record.getType() == DeviceType.Cholesterol.getCode()) {
                        // Uses the same 18-year split as getBloodSugarLabel, so the adult/child
                        // label and its range always agree. Ages 18 and over use 2.9–6.0; younger
                        // ages use 3.1–5.2.
                        boolean isAdult = PatientUtils.getAge(record.getBirthDay()) >= 18;
                        if (isAdult) {
                            min = 2.9F;
                            max = 6.0F;
                        } else {
                            min = 3.1F;
                            max = 5.2F;
                        }
                    } else if (record.getType() == DeviceType.Uric_Acid.getCode()) {
                        // Sex code 1 uses 89–357 and any other code uses 149–416.
                        // getBloodSugarLabel labels the same split female and male.
                        if (record.getSex() == 1) {
                            min = 89;
                            max = 357;
                        } else {
                            min = 149;
                            max = 416;
                        }
                    }
                    // Three elements signal that a range was computed. compareWithReference checks
                    // the array length to tell this result apart from the fallback.
                    return new float[]{min, max, value};
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Two zeros and no value. toBloodSugarPdfData can still read indexes 0 and 1, and
        // compareWithReference treats this result as in range.
        return new float[2];
    }

    public static int getReferenceColor(@NonNull LocalRecord record) {
        // In-range readings and records that have no range both compare as 0, so both are shown
        // green. Only readings outside the range are red.
        int compare = compareWithReference(record);
        if (compare == 0) {
            return R.color.check_green;
        }
        return R.color.check_red;
    }

    @DrawableRes
    public static int getReferenceIcon(@NonNull LocalRecord record) {
        // Returns 0 instead of a drawable id when the value is in range or the record has no
        // range. Callers must treat 0 as "no icon".
        int compare = compareWithReference(record);
        if (compare > 0) {
            return R.drawable.ic_higher_reference;
        } else if (compare < 0) {
            return R.drawable.ic_lower_reference;
        }
        return 0;
    }

    /**
     * 创建一个新的pdf数据路径
     */
    public static File newDevicePdfDataFile(Context context, TorvovikDevice device) {
        // A null device gives a File built from an empty path, and no directory is created.
        if (device == null) {
            return new File("");
        }
        File dir = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/localPdfData/");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        // The device name and BLE id are mixed into the hash input. Different devices recording in
        // the same millisecond therefore still get different file names.
        String name = Md5Util.md5String(device.getName() + device.getBleId() + System.currentTimeMillis());
        return new File(dir.getPath(), name + ".pdfdata");
    }

    /**
     * 创建一个新的pdf路径
     */
    public static String getDevicePdfPath(Context context, TorvovikDevice device) {
        // A null device returns an empty string without creating the directory.
        if (device == null) {
            return "";
        }
        File dir = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/localPdf/");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        String name = Md5Util.md5String(device.getName() + device.getBleId() + System.currentTimeMillis());
        return new File(dir.getPath(), name + ".pdf").getPath();
    }

    public static String getRecordUnit(@NonNull Context context, @NonNull LocalRecord record) {
        DeviceType deviceType = DeviceType.fromCode(record.getType());
        String result;
        // GLU and Cholesterol share the mmol string and Uric_Acid uses ummol. Every other type,
        // including unknown codes, falls through to bpm.
        switch (deviceType) {
            case GLU:
            case Cholesterol: {
                result = context.getString(R.string.mmol);
                break;
            }
            case Uric_Acid: {
                result = context.getString(R.string.ummol);
                break;
            }
            default: {
                result = context.getString(R.string.bpm);
            }
        }
        return result;
    }

    /**
     * 动态配置UN设备扫描
     */
    public static void applyUnDeviceScan(int deviceType) {
        // Starts from a new builder on each call, so name filters from earlier calls do not carry
        // into this config.
        BleConfig.Builder configBuilder = new BleConfig.Builder().setTimeout(15000);

        // Any code other than 5 or 13 adds no names, and that config is still built and applied.
        switch (deviceType) {
            case 5: {
                configBuilder.addDevices(true, "JalsaNor UN+");
                break;
            }
            case 13: {
                configBuilder.addDevices(true, "JalsaNor UN");
                break;
            }
        }

        BleFacade.getInstance().setConfig(configBuilder.build());
    }

    /**
     * 创建一个新的记录数据路径
     */
    public static File newRecordDataFile(Context context, TorvovikDevice device) {
        // Same scheme as newDevicePdfDataFile, but under record_data with a .record suffix. A null
        // device gives an empty-path File.
        if (device == null) {
            return new File("");
        }
        File dir = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/record_data/");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        String name = Md5Util.md5String(device.getName() + device.getBleId() + System.currentTimeMillis());
        return new File(dir.getPath(), name + ".record");
    }

    public static BloodOxygenData parseBloodOxygenData(String json) {
        // Same JsonUtils delegation as the other parse methods.
        return JsonUtils.fromJson(json, BloodOxygenData.class);
    }

    /**
     * 本地数据转pdf数据
     */
    @NonNull
    public static BloodPressurePdfData toBloodPressurePdfData(@NonNull LocalRecord record) {
        BloodPressurePdfData data = new BloodPressurePdfData();
        // The keys match those written by buildBloodPressureJson. Any missing key, an empty ext or
        // bad JSON leaves that field at its default.
        data.setTimeInMillis(record.getCreatedTime());

        String ext = record.getExt();
        if (!TextUtils.isEmpty(ext)) {
            try {
                JSONObject obj = new JSONObject(ext);
                data.setSystolic(obj.optInt("systolic"));
                data.setDiastolic(obj.optInt("diastolic"));
                data.setHr(obj.optInt("hr"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * 本地数据转pdf数据
     */
    @NonNull
    public static BloodOxygenPdfData toBloodOxygenPdfData(LocalRecord record) {
        // record is dereferenced at once, so it must be non-null even though it carries no
        // annotation. The keys match buildBloodOxygenJson.
        BloodOxygenPdfData data = new BloodOxygenPdfData();
        data.setTimeInMillis(record.getCreatedTime());

        String ext = record.getExt();
        if (!TextUtils.isEmpty(ext)) {
            try {
                JSONObject obj = new JSONObject(ext);
                data.setPulse(obj.optInt("pulse"));
                data.setBloodOxygen(obj.optInt("bloodOxygen"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * 创建一个新的holter文件
     *
     * @param context 上下文
     * @return 新的holter文件
     */
    public static File newHolterFile(Context context) {
        // Holter files go under the external cache directory, not the files directory the other
        // helpers use. mkdirs runs only when the directory is absent.
        File dir = new File(context.getExternalCacheDir().getAbsolutePath() + "/holter/");
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        // The name comes only from the clock, as in newLocalPdfDataFile, so it carries no device
        // identity.
        String name = Md5Util.md5String(String.valueOf(System.currentTimeMillis()));
        return new File(dir.getPath(), name + ".holter");
    }

    /**
     * 是否连接到的是UN设备
     */
    public static boolean isUnDevice(TorvovikDevice device) {
        // device must be non-null because getName is called on it directly.
        return isUnDeviceName(device.getName());
    }

    /**
     * 获取采样后的数据
     */
    @NonNull
    public static byte[] readDeviceSampleBytes(@NonNull TorvovikDevice device, String filePath) {
        // Uses the device's sampling value as the rate, which sets the cap on how many bytes
        // readSampleBytes returns.
        return readSampleBytes(device.getSampling(), filePath);
    }

    public static String getBloodSugarLabel(@NonNull Context context, @NonNull LocalRecord record) {
        // Non-lab types return an empty string at once. Lab types with an empty ext, bad JSON, or
        // a GLU type outside 0–3 fall through to the default label at the end.
        if (record.getType() == DeviceType.GLU.getCode() || record.getType() == DeviceType.Cholesterol.getCode() || record.getType() == DeviceType.Uric_Acid.getCode()) {
            String ext = record.getExt();
            if (!TextUtils.isEmpty(ext)) {
                try {
                    JSONObject obj = new JSONObject(ext);
                    int type = obj.optInt("type");
                    if (record.getType() == DeviceType.GLU.getCode()) {
                        if (type == 0) {
                            return context.getString(R.string.check_blood_sugar_limosis);
                        } else if (type == 1) {
                            return context.getString(R.string.check_blood_sugar_after_meal_1hour);
                        } else if (type == 2) {
                            return context.getString(R.string.check_blood_sugar_after_meal_2hour);
                        } else if (type == 3) {
                            return context.getString(R.string.check_blood_sugar_after_meal_3hour);
                        }
                    } else if (record.getType() == DeviceType.Cholesterol.getCode()) {
                        // Same 18-year cutoff and birthday lookup as getReferenceRange.
                        boolean isAdult = PatientUtils.getAge(record.getBirthDay()) >= 18;
                        if (isAdult) {
                            return context.getString(R.string.check_blood_sugar_adult);
                        } else {
                            return context.getString(R.string.check_blood_sugar_child);
                        }
                    } else if (record.getType() == DeviceType.Uric_Acid.getCode()) {
                        // Sex code 1 gets the female label and every other code gets the male
                        // label, matching the ranges in getReferenceRange.
                        if (record.getSex() == 1) {
                            return context.getString(R.string.female);
                        } else {
                            return context.getString(R.string.male);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            return "";
        }
        // Reached only for lab records when no specific label could be chosen.
        return context.getString(R.string.check_blood_sugar_default);
    }

    public static int compareWithReference(@NonNull LocalRecord record) {
        // Example: a GLU record of type 0 with a stored value of 7000 gives the range 3.92–6.16
        // and a value of 7.0. Since 7.0 > 6.16 it returns 1, so the icon is the higher one and the
        // color is red. Both bounds count as in range, so exactly 6.16 returns 0.
        float[] values = getReferenceRange(record);
        if (values.length == 3) {
            float val = values[2];
            float min = values[0];
            float max = values[1];
            if (val < min) {
                return -1;
            } else if (val > max) {
                return 1;
            } else {
                return 0;
            }
        }
        // The two-element fallback from getReferenceRange lands here and counts as in range.
        return 0;
    }

    /**
     * 获取远程pdf文件
     */
    public static File getRemotePdfFile(Context context, String remotePdf) {
        // remotePdf is a name relative to the remote PDF directory. The file's existence is not
        // checked.
        return new File(getRemotePdfDir(context), remotePdf);
    }

    public static DeviceType resolveRecordType(CheckItem checkItem, TorvovikDevice torvovikDevice) {
        // Either argument being null gives UNKOWN.
        if (checkItem == null || torvovikDevice == null) {
            return DeviceType.UNKOWN;
        }
        // Check types 3, 7, 8, 9, 10, 11 and 16 map to a fixed type whatever the device. Types 1,
        // 4 and 5 also depend on the device's channel count and exact name. Any other check type
        // gives UNKOWN.
        int checkType = checkItem.getCheckType();
        switch (checkType) {
            case 8:
                return DeviceType.Blood_Pressure_Instrument;
            case 9:
                return DeviceType.Holter_1CH;
            case 11:
                return DeviceType.Seat_Cover;
            case 4:
                // With one channel the result is HRV_Evaluation. With three channels only the PLUS
                // and LTS names match. Any other name or count breaks out to UNKOWN.
                if (torvovikDevice.getPassageNumbers() == 1) {
                    return DeviceType.HRV_Evaluation;
                } else if (torvovikDevice.getPassageNumbers() == 3) {
                    if (torvovikDevice.getName().equals("JalsaNor PLUS")) {
                        return DeviceType.HRV_Evaluation_3CH_2G;
                    } else if (torvovikDevice.getName().equals("JalsaNor LTS")) {
                        return DeviceType.HRV_Evaluation_3CH_4G;
                    }
                }
                break;
            case 16:
                return DeviceType.Body_Fat_Scale;
            case 7:
                return DeviceType.Blood_Oxygen;
            case 3:
                return DeviceType.Myocardial_Ischemia_Evaluation;
            case 10:
                return DeviceType.Holter_MONITOR_OFFLINE;
            case 1:
            case 5:
                // Check types 1 and 5 share this branch. Example: a three-channel device named
                // JalsaNor STDF matches neither name and gives UNKOWN, and six channels match only
                // the 6L name.
                if (torvovikDevice.getPassageNumbers() == 1) {
                    return DeviceType.Arrhythmia_UN;
                } else if (torvovikDevice.getPassageNumbers() == 3) {
                    if (torvovikDevice.getName().equals("JalsaNor PLUS")) {
                        return DeviceType.Arrhythmia_3CH;
                    } else if (torvovikDevice.getName().equals("JalsaNor LTS")) {
                        return DeviceType.Arrhythmia_3CH_4G;
                    }
                } else if (torvovikDevice.getPassageNumbers() == 6) {
                    if (torvovikDevice.getName().equals("JalsaNor 6L")) {
                        return DeviceType.Arrhythmia_SIX_L;
                    }
                }
                break;
        }
        return DeviceType.UNKOWN;
    }

    /**
     * 动态配置扫描设备列表
     */
    public static void applyDeviceScan(CheckItem checkItem) {
        // A new builder on each call, as in applyUnDeviceScan, so no earlier filter carries over.
        BleConfig.Builder configBuilder = new BleConfig.Builder().setTimeout(15000);
        if (checkItem != null) {
            // Type 6 adds no names, so its config carries only the timeout.
            switch (checkItem.getCheckType()) {
                case 1:
                case 4:
                    configBuilder.addDevices(true, generalDeviceNames);
                    break;
                case 2:
                    configBuilder.addDevices(true, bloodSugarDeviceNames);
                    break;
                case 3:
                    configBuilder.addDevices(true, checkItem3DeviceNames);
                    break;
                case 5:
                    configBuilder.addDevices(true, arrhythmiaDeviceNames);
                    break;
                case 6:
                    break;
                case 9:
                case 10:
                    configBuilder.addDevices(true, holterDeviceNames);
                    break;
                // Although it is written among the cases, default runs only when no label matches,
                // so 7, 8, 11 and 16 still reach their own branches. Unlisted types scan for every
                // known name plus the holter names.
                default:
                    configBuilder.addDevices(true, DeviceNames.ALL_NAMES);
                    configBuilder.addDevices(true, holterDeviceNames);
                    break;
                case 7:
                    configBuilder.addDevices(true, bloodOxygenDeviceNames);
                    break;
                case 8:
                    configBuilder.addDevices(true, bloodPressureDeviceNames);
                    break;
                case 11:
                    configBuilder.addDevices(true, seatCoverDeviceNames);
                    break;
                case 16:
                    configBuilder.addDevices(true, bodyFatDeviceNames);
                    break;
            }
        } else {
            // A null checkItem adds only DeviceNames.ALL_NAMES, without the holter names that the
            // default branch also adds.
            configBuilder.addDevices(true, DeviceNames.ALL_NAMES);
        }

        // The built config is applied to the shared BleFacade instance, so it affects the scans
        // that follow.
        BleFacade.getInstance().setConfig(configBuilder.build());
    }

    @NonNull
    public static byte[] readSampleBytes(int sampleRate, String filePath) {
        // An empty path or a missing file returns an empty array instead of throwing.
        if (TextUtils.isEmpty(filePath)) {
            return new byte[0];
        }

        File recordFile = new File(filePath);
        if (!recordFile.exists()) {
            return new byte[0];
        }

        try {
            long recordLength = recordFile.length();
            // The cap is computed in int arithmetic and then widened. Example: sampleRate 250
            // gives 2*225*250*2 = 225000, so a 300000-byte file yields its first 225000 bytes
            // while a shorter file is read whole. sampleRate 0 gives an empty array.
            long canUseLength = 2 * 225 * sampleRate * 2;
            if (recordLength > canUseLength) {
                recordLength = canUseLength;
            }
            RandomAccessFile file = new RandomAccessFile(recordFile, "r");
            // The cast keeps the value because recordLength was clamped to the cap, which was
            // computed as an int.
            byte[] bytes = new byte[(int) recordLength];

            file.seek(0);
            file.read(bytes);
            file.close();
            return bytes;
        } catch (Exception e) {
            // Any exception while opening, allocating or reading is printed, and the method falls
            // through to return an empty array.
            e.printStackTrace();
        }

        return new byte[0];
    }


    /**
     * 获取记录名字符串
     *
     * @param recordType 记录类型
     * @return 记录名字符串
     */
    public static String getRecordTypeName(Context context, int recordType) {
        String name;
        // Some types share a label: Arrhythmia_2CH and Arrhythmia_SIX_L use the 2ch string, and
        // Holter_Other and Holter_1CH use the 1ch string. Any type not listed, including unknown
        // codes, gets the unkown string.
        DeviceType deviceType = DeviceType.fromCode(recordType);
        switch (deviceType) {
            case ABPM: {
                name = context.getString(R.string.record_type_abpm);
                break;
            }
            case Arrhythmia_2CH:
            case Arrhythmia_SIX_L: {
                name = context.getString(R.string.record_type_arrhythmia_2ch);
                break;
            }
            case Arrhythmia_3CH_4G: {
                name = context.getString(R.string.record_type_arrhythmia_3ch_4g);
                break;
            }
            case Arrhythmia_3CH: {
                name = context.getString(R.string.record_type_arrhythmia_3ch);
                break;
            }
            case Arrhythmia_UN: {
                name = context.getString(R.string.record_type_arrhythmia_un);
                break;
            }
            case ArterialXygen: {
                name = context.getString(R.string.record_type_arterialxygen);
                break;
            }
            case Blood_Pressure: {
                name = context.getString(R.string.record_type_blood_pressure);
                break;
            }
            case GLU: {
                name = context.getString(R.string.record_type_blood_sugar);
                break;
            }
            case Cholesterol: {
                name = context.getString(R.string.record_type_cholesterol);
                break;
            }
            case Disable: {
                name = context.getString(R.string.record_type_disable);
                break;
            }
            case ECG_12CH: {
                name = context.getString(R.string.record_type_ecg_12ch);
                break;
            }
            case ECG_18CH: {
                name = context.getString(R.string.record_type_ecg_18ch);
                break;
            }
            case Glucose_Screening_Test: {
                name = context.getString(R.string.record_type_glucose_screening_test);
                break;
            }
            case HDV_Holter_12CH: {
                name = context.getString(R.string.record_type_hdv_holter_12ch);
                break;
            }
            case HDV_Holter_3CH: {
                name = context.getString(R.string.record_type_hdv_holter_3ch);
                break;
            }
            case HRV_Evaluation_3CH_2G: {
                name = context.getString(R.string.record_type_hrv_evaluation_3ch_2g);
                break;
            }
            case HRV_Evaluation_3CH_4G: {
                name = context.getString(R.string.record_type_hrv_evaluation_3ch_4g);
                break;
            }
            case HRV_Evaluation: {
                name = context.getString(R.string.record_type_hrv_evaluation);
                break;
            }
            case HolterPatch_3CH: {
                name = context.getString(R.string.record_type_holterpatch_3ch);
                break;
            }
            case Holter_Other:
            case Holter_1CH: {
                name = context.getString(R.string.record_type_holter_1ch);
                break;
            }
            case Holter_MONITOR_OFFLINE: {
                name = context.getString(R.string.record_type_holter_monitor);
                break;
            }
            case Holter_12CH: {
                name = context.getString(R.string.record_type_holter_12ch);
                break;
            }
            case Holter_3CH: {
                name = context.getString(R.string.record_type_holter_3ch);
                break;
            }
            case Myocardial_Ischemia_Evaluation: {
                name = context.getString(R.string.record_type_myocardial_ischemia_evaluation);
                break;
            }
            case Other_Service: {
                name = context.getString(R.string.record_type_other_service);
                break;
            }
            case Other: {
                name = context.getString(R.string.record_type_other);
                break;
            }
            case Satellite_Holter: {
                name = context.getString(R.string.record_type_satellite_holter);
                break;
            }
            case Summary_Report: {
                name = context.getString(R.string.record_type_summary_report);
                break;
            }
            case Ultrasonic_Image: {
                name = context.getString(R.string.record_type_ultrasonic_image);
                break;
            }
            case Uric_Acid: {
                name = context.getString(R.string.record_type_uric_acid);
                break;
            }
            case Blood_Oxygen: {
                name = context.getString(R.string.record_type_blood_oxygen);
                break;
            }
            case Blood_Pressure_Instrument: {
                name = context.getString(R.string.record_type_blood_pressure_instrument);
                break;
            }
            case Body_Fat_Scale: {
                name = context.getString(R.string.record_type_body_fat_scale);
                break;
            }
            default: {
                name = context.getString(R.string.record_type_unkown);
            }
        }
        return name;
    }

    /**
     * 获取记录图标资源id
     *
     * @param recordType 记录类型
     * @return 记录图标资源id
     */
    public static @DrawableRes
    int getRecordIconRes(int recordType) {
        @DrawableRes int result;
        // The icons are grouped: the four listed arrhythmia types, both ECG types, the three HRV
        // types and the seven holter types each share one drawable. Blood_Oxygen reuses the
        // arterial icon. Any type not listed gets ic_record_unkown.
        DeviceType deviceType = DeviceType.fromCode(recordType);
        switch (deviceType) {
            case Arrhythmia_2CH:
            case Arrhythmia_3CH_4G:
            case Arrhythmia_3CH:
            case Arrhythmia_UN: {
                result = R.drawable.ic_record_arrhythmia;
                break;
            }
            case ECG_12CH:
            case ECG_18CH: {
                result = R.drawable.ic_record_ecg;
                break;
            }
            case HRV_Evaluation_3CH_2G:
            case HRV_Evaluation_3CH_4G:
            case HRV_Evaluation: {
                result = R.drawable.ic_record_hrv_evaluation;
                break;
            }
            case Satellite_Holter: {
                result = R.drawable.ic_record_satellite_holter;
                break;
            }
            case Myocardial_Ischemia_Evaluation: {
                result = R.drawable.ic_record_ischemia_evaluation;
                break;
            }
            case HDV_Holter_12CH:
            case HDV_Holter_3CH:
            case Holter_Other:
            case Holter_1CH:
            case Holter_MONITOR_OFFLINE:
            case Holter_12CH:
            case Holter_3CH: {
                result = R.drawable.ic_record_holter;
                break;
            }
            case HolterPatch_3CH: {
                result = R.drawable.ic_record_holterpatch;
                break;
            }
            case Blood_Pressure: {
                result = R.drawable.ic_record_blood_pressure;
                break;
            }
            case ABPM: {
                result = R.drawable.ic_record_abpm;
                break;
            }
            case ArterialXygen: {
                result = R.drawable.ic_record_arterial_xygen;
                break;
            }
            case GLU:
            case Glucose_Screening_Test: {
                result = R.drawable.ic_record_blood_sugar;
                break;
            }
            case Uric_Acid: {
                result = R.drawable.ic_record_uric_acid;
                break;
            }
            case Cholesterol: {
                result = R.drawable.ic_record_cholesterol;
                break;
            }
            case Summary_Report: {
                result = R.drawable.ic_record_summary_report;
                break;
            }
            case Ultrasonic_Image: {
                result = R.drawable.ic_record_ultrasonic_image;
                break;
            }
            case Other_Service:
            case Other: {
                result = R.drawable.ic_record_other;
                break;
            }
            case Blood_Oxygen: {
                result = R.drawable.ic_record_arterial_xygen;
                break;
            }
            case Blood_Pressure_Instrument: {
                result = R.drawable.ic_record_blood_pressure_instrument;
                break;
            }
            case Body_Fat_Scale: {
                result = R.drawable.ic_record_body_fat_scale;
                break;
            }
            default: {
                result = R.drawable.ic_record_unkown;
            }
        }
        return result;
    }

    /**
     * 创建体重数据Json
     *
     * @param weight 体重
     * @param height 身高
     */
    public static String buildBodyFatJson(float weight, float height) {
        // The floats go through JSONObject.put(String, double), which throws only for NaN or
        // infinite values. In that case the object keeps whatever keys were already added.
        JSONObject obj = new JSONObject();
        try {
            // toBodyFatPdfData reads these keys back with optInt, so any fraction stored here is
            // dropped on read.
            obj.put("weight", weight);
            obj.put("height", height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * 创建血压数据Json
     *
     * @param value 血压模型
     */
    public static String buildBloodPressureJson(BloodPressureData value) {
        // value must be non-null. The keys match those read by toBloodPressurePdfData.
        JSONObject obj = new JSONObject();
        try {
            obj.put("systolic", value.getSystolic());
            obj.put("diastolic", value.getDiastolic());
            obj.put("hr", value.getHr());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * 创建血氧数据Json
     *
     * @param pulse       脉率
     * @param bloodOxygen 血氧
     */
    public static String buildBloodOxygenJson(int pulse, int bloodOxygen) {
        JSONObject obj = new JSONObject();
        try {
            // The keys match those read by toBloodOxygenPdfData.
            obj.put("pulse", pulse);
            obj.put("bloodOxygen", bloodOxygen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * 创建血糖数据Json
     *
     * @param type  类型
     * @param value 血糖值
     */
    public static String buildBloodSugarJson(int type, float value) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", type);
            // The reading is stored as an int in thousandths. 6.25 becomes 6250, and
            // getRecordValue and getReferenceRange divide by 1000 to get 6.25 back. Any digits
            // past the thousandths are cut off by the cast.
            obj.put("value", (int) (value * 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * 本地数据转pdf数据
     */
    @NonNull
    public static BloodSugarPdfData toBloodSugarPdfData(Context context, LocalRecord record) {
        BloodSugarPdfData data = new BloodSugarPdfData();
        // The time is set first, so it is present even when ext is empty or unparseable.
        data.setTimeInMillis(record.getCreatedTime());

        String ext = record.getExt();
        if (!TextUtils.isEmpty(ext)) {
            try {
                JSONObject obj = new JSONObject(ext);
                // getBloodSugarLabel and getReferenceRange each parse ext again. If parsing fails
                // at the JSONObject above, the description, value and range all stay unset.
                data.setDescription(getBloodSugarLabel(context, record));
                data.setValue(obj.optInt("value") / 1000F);

                // Every return path of getReferenceRange has at least two elements, so indexes 0
                // and 1 are always readable. A record that has no range gets 0 for both.
                float[] referenceRange = getReferenceRange(record);
                float referenceMin = referenceRange[0];
                float referenceMax = referenceRange[1];
                data.setReferenceMin(referenceMin);
                data.setReferenceMax(referenceMax);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }
}
