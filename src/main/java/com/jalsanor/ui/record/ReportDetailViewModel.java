package com.jalsanor.ui.record;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.ReportDetailBean;

import io.reactivex.Observable;

/**
 * State of the report introduction screen: the report of one order and the texts shown around
 * it.
 */
public class ReportDetailViewModel extends ViewModel {
  private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
  private final MutableLiveData<ReportDetailBean> report = new MutableLiveData<>();
  private final MutableLiveData<String> tips = new MutableLiveData<>();
  private final MutableLiveData<String> date = new MutableLiveData<>();
  private final MutableLiveData<String> infoTitle = new MutableLiveData<>();
  private final MutableLiveData<String> name = new MutableLiveData<>();

  public ReportDetailViewModel() {
    // Starts false so observers see "not loading" before any request.
    isLoading.setValue(false);
  }

  /**
   * Requests the report of the order; isLoading is true until the request ends, and the report
   * is kept when it arrives.
   */
  public Observable<HttpResult<ReportDetailBean>> loadReport(String orderSn) {
    // Nothing is requested until the caller subscribes, and each subscription asks again.
    // postValue lets the callbacks run off the main thread.
    return ApiClient.getInstance().getReportDetailByOrder(orderSn)
        .doOnSubscribe(disposable -> isLoading.postValue(true))
        .doOnNext(result -> report.postValue(result.getEntity()))
        .doFinally(() -> isLoading.postValue(false));
  }

  public MutableLiveData<Boolean> getIsLoading() {
    return isLoading;
  }

  public MutableLiveData<ReportDetailBean> getReport() {
    return report;
  }

  /**
   * This class never sets these; they stay null until a caller does.
   */
  public MutableLiveData<String> getTips() {
    return tips;
  }

  public MutableLiveData<String> getDate() {
    return date;
  }

  public MutableLiveData<String> getInfoTitle() {
    return infoTitle;
  }

  public MutableLiveData<String> getName() {
    return name;
  }
}
