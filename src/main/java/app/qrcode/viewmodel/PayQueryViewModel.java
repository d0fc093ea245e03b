/*
 * Polls the server for the outcome of a payment identified by a reference number. queryPayResult
 * first checks that some network is connected, and then posts the query. A status-2 reply while
 * fewer than three attempts have been made schedules another query on the main thread 30 seconds
 * later. Any other reply is published through payResultLiveData, and errors are posted to
 * errorLiveData. Scheduled retries are held in pollDisposable, which onCleared disposes, so
 * clearing stops any pending retry.
 */
package app.qrcode.viewmodel;

import app.mvvm.BaseViewModel;

import core.util.AppContext;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;
import app.qrcode.model.PayQueryModel;

import com.evdetec.finance.qrcode.bean.PayResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * 用于轮询支付结果的视图模型。
 */
public class PayQueryViewModel extends BaseViewModel<PayQueryModel> {

  public final MutableLiveData<PayResult> payResultLiveData = new MutableLiveData<>();
  /**
   * Created on the first retry and kept afterwards. It holds the pending delayed queries so that
   * onCleared can cancel them.
   */
  public CompositeDisposable pollDisposable;

  /**
   * 结果轮询的重试次数。
   */
  public long retryCount;

  public PayQueryViewModel() {
    super(new PayQueryModel());
  }

  @Override public void onCleared() {
    super.onCleared();
    if (pollDisposable != null) {
      pollDisposable.dispose();
    }
  }

  /**
   * 查询支付结果。
   */
  public final void queryPayResult(String referenceNo) {
    ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.context.getSystemService("connectivity");
    boolean connected = false;
    if (connectivityManager != null) {
      NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
      if (allNetworkInfo != null) {
        for (NetworkInfo networkInfo : allNetworkInfo) {
          if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            connected = true;
            break;
          }
        }
      }
    }
    // 没有可用网络时直接报错
    if (!connected) {
      showPayError(null);
      return;
    }

    // The counter is raised before the request, so the first call sets it to 1. With the check in
    // deliver, a status-2 reply to calls 1 and 2 schedules a retry, and the reply to call 3 is
    // published whatever its status.
    retryCount++;

    RequestBuilder builder = HttpClient.request("app/private/qr/query/pay");
    builder.params.put("referenceNo", referenceNo);
    repository.addRequest(builder.enqueue(new ResultCallback<PayResult>() {

      public void onEmpty() {
        showPayError(null);
      }

      public void deliver(PayResult data) {
        if (data.status == 2 && retryCount < 3) {
          if (pollDisposable == null) {
            pollDisposable = new CompositeDisposable();
          }
          // The retry re-enters queryPayResult, so the network check and the counter run again on
          // every attempt.
          pollDisposable.add(
              io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> queryPayResult(referenceNo), 30, TimeUnit.SECONDS));
        } else {
          hideLoading();
          payResultLiveData.setValue(data);
          onCleared();
        }
      }

      public boolean shouldIgnoreError(String code, String message, PayResult attachment) {
        errorLiveData.setValue(message);
        onCleared();
        return false;
      }
    }));
  }

  public void showPayError(String message) {
    errorLiveData.setValue(null);
    onCleared();
  }
}
