/*
 * Models one statistics result, with heart-rate and interval figures, a nested StBean of six float
 * values and a derived yyyymmdd date, mapped from short JSON keys and passed around as a
 * Parcelable. getDate computes the date from the time field on first use and caches it in date. It
 * uses one Calendar that is shared by all instances and changed on each computation. getSt,
 * getCondition and getReportUrl return an empty StBean or an empty string in place of null. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, with st nested
 * as its own Parcelable.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * Parcelable result bean. Fields marked with SerializedName take the given key name when mapped from
 * serialized data; unmarked fields use their own name.
 */
public class Statistics implements Parcelable {
  /**
   * Static, so every Statistics instance reuses and resets this one Calendar when getDate computes
   * a date. It works in the device's default time zone.
   */
  private static final Calendar calendar = Calendar.getInstance();

  /**
   * Carries six float readings, parceled as six writeFloat calls in a fixed order. A new StBean,
   * or one left empty by JSON, holds 0 in each.
   */
  public static class StBean implements Parcelable {
    /**
     * Reads the six floats in the same order that writeToParcel writes them. Swapping two lines
     * would silently exchange their values rather than fail.
     */
    protected StBean(Parcel in) {
      I = in.readFloat();
      II = in.readFloat();
      V1 = in.readFloat();
      V2 = in.readFloat();
      V4 = in.readFloat();
      V6 = in.readFloat();
    }

    public static final Creator<StBean> CREATOR = new Creator<StBean>() {
      @Override
      public StBean createFromParcel(Parcel in) {
        return new StBean(in);
      }

      @Override
      public StBean[] newArray(int size) {
        return new StBean[size];
      }
    };

    public StBean() {

    }

    private float I;
    private float II;
    private float V1;
    private float V2;
    private float V4;
    private float V6;

    public float getI() {
      return I;
    }

    public float getII() {
      return II;
    }

    public float getV1() {
      return V1;
    }

    public float getV2() {
      return V2;
    }

    public float getV4() {
      return V4;
    }

    public float getV6() {
      return V6;
    }

    public void setI(float i) {
      I = i;
    }

    public void setII(float II) {
      this.II = II;
    }

    public void setV1(float v1) {
      V1 = v1;
    }

    public void setV2(float v2) {
      V2 = v2;
    }

    public void setV4(float v4) {
      V4 = v4;
    }

    public void setV6(float v6) {
      V6 = v6;
    }

    @NonNull
    @Override
    public String toString() {
      return "StBean{" + "I=" + I + ", II=" + II + ", V1=" + V1 + ", V2=" + V2 + ", V4=" + V4 + ", V6=" + V6 + '}';
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeFloat(I);
      parcel.writeFloat(II);
      parcel.writeFloat(V1);
      parcel.writeFloat(V2);
      parcel.writeFloat(V4);
      parcel.writeFloat(V6);
    }
  }

  /**
   * The JSON key "t" holds a time in seconds since the epoch, which getDate scales to
   * milliseconds.
   */
  @SerializedName("t")
  private int time;
  @SerializedName("c")
  private String condition;
  @SerializedName("id")
  private int id;
  @SerializedName("report_url")
  private String reportUrl;
  @SerializedName("s")
  private int stopLight;
  @SerializedName("hr")
  private int hr;
  private int rr;
  private int pr;
  private int qrs;
  private int qt;

  private int qtc;
  /**
   * 0 means the date has not been derived yet. It has no JSON key of its own, so after
   * deserialization it stays 0 until getDate fills it.
   */
  private int date;
  /**
   * Can be null after JSON or Parcel input, and getSt replaces that null with an empty StBean.
   */
  private StBean st;
  private int sdnn;
  private int rmssd;
  private int psi;
  private int vlf;
  private int lf;
  private int hf;
  private int hfnu;

  public Statistics() {

  }

  public String getCondition() {
    // Returns "" for a missing condition, so callers can use String methods without a null check.
    return condition == null ? "" : condition;
  }

  public int getDate() {
    // Computes only when the cached value is 0. A nonzero value from setDate or from a Parcel is
    // returned as it is, even if it does not match time.
    if (date == 0) {
      // Multiplying by 1000L makes the product a long. With int arithmetic, any time above about
      // 2.1 million seconds would overflow before reaching setTimeInMillis.
      calendar.setTimeInMillis(time * 1000L);
      // Packs year, month and day into decimal digits. Calendar months start at 0, so month index
      // 11 adds 12 * 100 = 1200, and a year Y with that month and day 5 yields Y*10000 + 1205.
      date = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
          + calendar.get(Calendar.DAY_OF_MONTH);
    }
    return date;
  }

  public int getHf() {
    return hf;
  }

  public int getHfnu() {
    return hfnu;
  }

  public int getHr() {
    return hr;
  }

  public int getId() {
    return id;
  }

  public int getLf() {
    return lf;
  }

  public int getPr() {
    return pr;
  }

  public int getPsi() {
    return psi;
  }

  public int getQrs() {
    return qrs;
  }

  public int getQt() {
    return qt;
  }

  public int getQtc() {
    return qtc;
  }

  public String getReportUrl() {
    return reportUrl == null ? "" : reportUrl;
  }

  public int getRmssd() {
    return rmssd;
  }

  public int getRr() {
    return rr;
  }

  public int getSdnn() {
    return sdnn;
  }

  public StBean getSt() {
    // Stores the new empty StBean in the field, so later calls and writeToParcel see that same
    // object.
    if (st == null) {
      st = new StBean();
    }
    return st;
  }

  public int getStopLight() {
    return stopLight;
  }

  public int getTime() {
    return time;
  }

  public int getVlf() {
    return vlf;
  }

  public void setCondition(String condition) {
    this.condition = condition;
  }

  public void setDate(int date) {
    this.date = date;
  }

  public void setHf(int hf) {
    this.hf = hf;
  }

  public void setHfnu(int hfnu) {
    this.hfnu = hfnu;
  }

  public void setHr(int hr) {
    this.hr = hr;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLf(int lf) {
    this.lf = lf;
  }

  public void setPr(int pr) {
    this.pr = pr;
  }

  public void setPsi(int psi) {
    this.psi = psi;
  }

  public void setQrs(int qrs) {
    this.qrs = qrs;
  }

  public void setQt(int qt) {
    this.qt = qt;
  }

  public void setQtc(int qtc) {
    this.qtc = qtc;
  }

  public void setReportUrl(String reportUrl) {
    this.reportUrl = reportUrl;
  }

  public void setRmssd(int rmssd) {
    this.rmssd = rmssd;
  }

  public void setRr(int rr) {
    this.rr = rr;
  }

  public void setSdnn(int sdnn) {
    this.sdnn = sdnn;
  }

  public void setSt(StBean st) {
    this.st = st;
  }

  public void setStopLight(int stopLight) {
    this.stopLight = stopLight;
  }

  public void setTime(int time) {
    this.time = time;
  }

  public void setVlf(int vlf) {
    this.vlf = vlf;
  }

  @NonNull
  @Override
  public String toString() {
    return "Statistics{" + "time=" + time + ", condition='" + condition + '\'' + ", id=" + id + ", reportUrl='"
        + reportUrl + '\'' + ", stopLight=" + stopLight + ", hr=" + hr + ", rr=" + rr + ", pr=" + pr + ", qrs=" + qrs
        + ", qt=" + qt + ", qtc=" + qtc + ", date=" + date + ", st=" + st + ", sdnn=" + sdnn + ", rmssd=" + rmssd
        + ", psi=" + psi + ", vlf=" + vlf + ", lf=" + lf + ", hf=" + hf + ", hfnu=" + hfnu + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(time);
    parcel.writeString(condition);
    parcel.writeInt(id);
    parcel.writeString(reportUrl);
    parcel.writeInt(stopLight);
    parcel.writeInt(hr);
    parcel.writeInt(rr);
    parcel.writeInt(pr);
    parcel.writeInt(qrs);
    parcel.writeInt(qt);
    parcel.writeInt(qtc);
    parcel.writeInt(date);
    // writeParcelable records the class name before the contents and also accepts null, which is
    // why the read below must supply a class loader that can find StBean.
    parcel.writeParcelable(st, i);
    parcel.writeInt(sdnn);
    parcel.writeInt(rmssd);
    parcel.writeInt(psi);
    parcel.writeInt(vlf);
    parcel.writeInt(lf);
    parcel.writeInt(hf);
    parcel.writeInt(hfnu);
  }

  protected Statistics(Parcel in) {
    time = in.readInt();
    condition = in.readString();
    id = in.readInt();
    reportUrl = in.readString();
    stopLight = in.readInt();
    hr = in.readInt();
    rr = in.readInt();
    pr = in.readInt();
    qrs = in.readInt();
    qt = in.readInt();
    qtc = in.readInt();
    date = in.readInt();
    // Returns null if null was written, and getSt covers that case.
    st = in.readParcelable(StBean.class.getClassLoader());
    sdnn = in.readInt();
    rmssd = in.readInt();
    psi = in.readInt();
    vlf = in.readInt();
    lf = in.readInt();
    hf = in.readInt();
    hfnu = in.readInt();
  }

  public static final Creator<Statistics> CREATOR = new Creator<Statistics>() {
    @Override
    public Statistics createFromParcel(Parcel in) {
      return new Statistics(in);
    }

    @Override
    public Statistics[] newArray(int size) {
      return new Statistics[size];
    }
  };
}
