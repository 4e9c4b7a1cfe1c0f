/*
 * Wraps the list of Statistics that JSON supplies under key "l" and parcels it as a typed list.
 * The reading side rebuilds each element through Statistics.CREATOR.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StatisticsListResult implements Parcelable {
  @SerializedName("l")
  private List<Statistics> statisticsList;

  public StatisticsListResult() {

  }

  public List<Statistics> getStatisticsList() {
    // A null list yields a fresh empty ArrayList that is not stored, so items added to it are
    // lost.
    return statisticsList == null ? new ArrayList<>() : statisticsList;
  }

  public void setStatisticsList(List<Statistics> statisticsList) {
    this.statisticsList = statisticsList;
  }

  @NonNull
  @Override
  public String toString() {
    return "StatisticsListResult{" + "statisticsList=" + statisticsList + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // A null list is written as a null marker and read back as null, which the getter then turns
    // into an empty list.
    parcel.writeTypedList(statisticsList);
  }

  protected StatisticsListResult(Parcel in) {
    statisticsList = in.createTypedArrayList(Statistics.CREATOR);
  }

  public static final Creator<StatisticsListResult> CREATOR = new Creator<StatisticsListResult>() {
    @Override
    public StatisticsListResult createFromParcel(Parcel in) {
      return new StatisticsListResult(in);
    }

    @Override
    public StatisticsListResult[] newArray(int size) {
      return new StatisticsListResult[size];
    }
  };
}
