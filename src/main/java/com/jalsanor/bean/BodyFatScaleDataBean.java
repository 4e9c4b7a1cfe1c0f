/*
 * Holds a weight and height reading and derives a BMI from them. The result is cached in a field
 * that starts at -1, meaning not yet computed. Values are rounded to one decimal by formatting and
 * reparsing them, and the three floats travel as a Parcelable in a fixed order.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.en.jalsanor.R;

import java.util.Locale;

/**
 * @Description: 移动端体脂仪数据
 */
public class BodyFatScaleDataBean implements Parcelable {
    public static final Creator<BodyFatScaleDataBean> CREATOR = new Creator<BodyFatScaleDataBean>() {
        @Override
        public BodyFatScaleDataBean createFromParcel(Parcel in) {
            return new BodyFatScaleDataBean(in);
        }

        @Override
        public BodyFatScaleDataBean[] newArray(int size) {
            return new BodyFatScaleDataBean[size];
        }
    };
    //   体重 kg
    private float weight;
    private float height;
    private float BMI = -1;

    public BodyFatScaleDataBean() {

    }

    /**
     * 计算bmi 公式:（体重/身高的平方)，体重单位为kg ，身高单位为m
     */
    private float calcBMI() {
        // Height is divided by 100, so it is taken in centimetres. For weight 70 and height 175
        // this gives 70 / 1.75² = 22.857, stored as 22.9. Height must be nonzero for a finite
        // result.
        double fz = weight;
        double fm = Math.pow(height / 100, 2);

        // Locale.ENGLISH keeps the decimal separator a dot, so Float.parseFloat can read the
        // formatted text back.
        BMI = Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", fz / fm));
        return BMI;
    }

    public float getBMI() {
        return BMI == -1 ? calcBMI() : BMI;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Reads the BMI field directly, so an uncomputed -1 gives the lower icon. The test is strict,
     * so a BMI of exactly 24 also gives the lower icon.
     */
    public int getValueRangePromptSrc() {
        if (BMI > 24) {
            return R.drawable.ic_higher_reference;
        }
        return R.drawable.ic_lower_reference;
    }

    public float getWeight() {
        return weight;
    }

    public void setBMI(float BMI) {
        this.BMI = BMI;
    }

    public void setData(float weight, float height) {
        this.weight = weight;
        this.height = height;
        this.BMI = calcBMI();
    }

    public void setHeight(float height) {
        // Rounds to one decimal but leaves any cached BMI alone; call setData, or setBMI(-1), so
        // that BMI follows the new value.
        this.height = Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", height));
    }

    public void setWeight(float weight) {
        this.weight = Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", weight));
    }

    @Override
    public String toString() {
        return "BodyFatScaleData{" +
                "weight=" + weight +
                ", height=" + height +
                ", BMI=" + BMI +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.weight);
        dest.writeFloat(this.height);
        dest.writeFloat(this.BMI);
    }

    protected BodyFatScaleDataBean(Parcel in) {
        this.weight = in.readFloat();
        this.height = in.readFloat();
        this.BMI = in.readFloat();
    }
}
