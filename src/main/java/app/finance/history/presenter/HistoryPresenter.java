/*
 * Loads an account's transaction history page by page and turns each page into a display list with
 * a date header before each new day, keeping running in/out totals. requestHistory picks one of
 * two endpoints, and their callbacks run buildItems on a background thread and post the summary
 * and list on the main thread. lastTime, summary and currentPage carry over between pages, so
 * pages must be built in load order.
 */
package app.finance.history.presenter;

import app.mvvm.BaseViewModel;

import app.bank.common.net.AppUtils;
import androidx.lifecycle.MutableLiveData;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.common.bean.ListResult;
import com.evdetec.finance.history.bean.AccountSummary;
import com.evdetec.finance.history.bean.HistoryItem;
import com.evdetec.finance.history.bean.TimeHeader;

import app.finance.history.model.HistoryListModel;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter extends BaseViewModel<HistoryListModel> {

  /**
   * Running count of items received on the offset-based path; ListCallback adds to it before each
   * page is built.
   */
  public int loadedCount;
  public final MutableLiveData<AccountSummary> summaryLiveData = new MutableLiveData<>();
  public final MutableLiveData<AccountInfo> accountLiveData = new MutableLiveData<>();
  /**
   * Time of the last item listed, where zero means none yet; isNewDay reads and moves it.
   */
  public long lastTime;
  /**
   * Running in/out totals. buildItems adds to them, and the paged path then overwrites them with
   * server totals. It must be non-null before any non-empty page is built.
   */
  public AccountSummary summary;
  /**
   * Page number sent by the paged request; PagerCallback sets it to the server's page plus one.
   */
  public int currentPage;
  /** The paging cursor; a new load resets it with the page. */
  public long cursor;

  public HistoryPresenter() {
    super(new HistoryListModel());
  }

  /** An empty answer shows the new load's totals (zero) in place of the previous period's. */
  @Override
  public void showEmpty() {
    summaryLiveData.setValue(summary);
    super.showEmpty();
  }

  public static ListResult buildItems(HistoryPresenter presenter, List list,
          boolean hasMore) {
    ArrayList entities = null;
    if (list != null && !list.isEmpty()) {
      entities = new ArrayList<>();
      HistoryItem historyItem;
      long historyItemMillis;
      int streamType;
      // 直接追加第一条数据
      historyItem = (HistoryItem) list.get(0);
      if (historyItem != null) {
        long time = historyItem.transactionTime;
        if (presenter.isNewDay(time)) {
          entities.add(new TimeHeader(time));
        }

        entities.add(historyItem);
        presenter.lastTime = historyItem.transactionTime;
        streamType = historyItem.streamType;
        //支
        if (2 == streamType) {
          // Outgoing amounts are summed as absolute values, so -50 and 50 both add 50, while
          // incoming amounts are added with their sign.
          presenter.summary.outRp += Math.abs(historyItem.amount);
        } else if (1 == streamType) {//收
          presenter.summary.inRp += historyItem.amount;
        }
      }

      // 其余条目：跨天时先插入时间头
      if (list.size() > 1) {
        for (int i = 1; i < list.size(); i++) {
          historyItem = (HistoryItem) list.get(i);
          historyItemMillis = historyItem.transactionTime;
          if (presenter.isNewDay(historyItemMillis)) {
            entities.add(new TimeHeader(historyItemMillis));
          }

          entities.add(historyItem);
          streamType = historyItem.streamType;
          if (2 == streamType) {
            //支
            presenter.summary.outRp += Math.abs(historyItem.amount);
          } else if (1 == streamType) {
            presenter.summary.inRp += historyItem.amount;
          }
        }
      }
    }

    return new ListResult(entities, hasMore);
  }

  public final boolean isNewDay(long time) {
    boolean newDay = false;
    // Zero always starts a new day, a positive lastTime starts one only on a date change, and a
    // negative one never does. Each call moves lastTime forward, so a page whose first item shares
    // the previous page's last date gets no header.
    if (lastTime == 0 || lastTime > 0 && !AppUtils.isSameDay(lastTime, time)) {
      newDay = true;
    }

    lastTime = time;

    return newDay;
  }

  public final void requestHistory(int type, String keyNo, String serviceType, int offSet) {
    // Comparing from the constant sends a null serviceType to the paged branch.
    if ("CBS".equals(serviceType)) {
      ListCallback callback = new ListCallback(HistoryPresenter.this);
      RequestBuilder request = HttpClient.request("app/private/bank/account/cbs/result");
      request.params.put("dateType", type);
      request.params.put("aesAccountNo", keyNo);
      request.params.put("offset", offSet);
      repository.addRequest(request.enqueue(callback));
    } else {
      int page = currentPage;
      PagerCallback callback = new PagerCallback(HistoryPresenter.this);
      RequestBuilder request = HttpClient.request("app/private/bank/account/icore/result");
      request.params.put("dateType", type);
      request.params.put("aesAccountNo", keyNo);
      request.params.put("currentPage", page);
      request.params.put("pageSize", 10);
      repository.addRequest(request.enqueue(callback));
    }
  }

}
