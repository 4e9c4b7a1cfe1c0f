/*
 * Maps integer device codes to named device kinds and back; codes are not consecutive, for example
 * Holter_1CH is 22 and the next constant is 27, so ordinal() cannot stand in for getCode().
 */
package app.config;

import androidx.annotation.NonNull;

/**
 * 设备类型
 */
public enum DeviceType {
    Other(0), //其他
    Arrhythmia_UN(1), //心律失常
    Arrhythmia_2CH(2), //心律失常-二导
    Myocardial_Ischemia_Evaluation(3), //缺血评估
    Arrhythmia_3CH(4), //心律失常-三导
    HRV_Evaluation(5), //心率变异
    Satellite_Holter(6), //卫星动监
    HolterPatch_3CH(7), //动态心电-三导
    Arrhythmia_3CH_4G(8),
    Blood_Pressure(9), //血压仪
    ABPM(10), //动态血压
    UNKOWN(11),
    ArterialXygen(12),
    ECG_12CH(13),
    ECG_18CH(14),
    Holter_3CH(15),
    Holter_12CH(16),
    HDV_Holter_3CH(17),
    HDV_Holter_12CH(18),
    HRV_Evaluation_3CH_2G(19),
    HRV_Evaluation_3CH_4G(20),
    Holter_Other(21),
    Holter_1CH(22),
    Holter_MONITOR_OFFLINE(27),
    Disable(34),
    Summary_Report(100), //汇总报告
    Glucose_Screening_Test(101), //血糖筛查
    Other_Service(102),//其他服务
    Ultrasonic_Image(103),//超声图像
    GLU(201),
    Uric_Acid(202),
    Cholesterol(203),
    Blood_Oxygen(204),
    Blood_Pressure_Instrument(205),
    Body_Fat_Scale(206),
    Arrhythmia_SIX_L(207),
    Seat_Cover(214);

    private int code;

    /**
     * 构造函数，枚举类型只能为私有
     *
     * @param code
     */
    private DeviceType(int code) {
        this.code = code;
    }

    /**
     * 根据code获取类型，找不到时返回UNKOWN
     */
    @NonNull
    public static DeviceType fromCode(int code) {
        // Linear scan in declaration order: fromCode(13) returns ECG_12CH, while fromCode(999)
        // matches nothing and returns UNKOWN, so callers never get null.
        for (DeviceType c : DeviceType.values())
            if (c.code == code)
                return c;
        return UNKOWN;
    }

    /**
     * Each enum constant exists once, so this changes the code seen by every user of that constant
     * and the value fromCode matches it by.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

}
