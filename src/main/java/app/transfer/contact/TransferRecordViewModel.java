/*
 * Loads the transfer history page by page and inserts a date header before each record that starts
 * a new day. loadPage posts a page request. On each reply, buildRecords runs on an RxJava io
 * thread and calls shouldShowTimer for each record. ListResultObserver then puts the grouped rows
 * on records on the main thread.
 */
package app.transfer.contact;

import app.bank.common.net.AppUtils;
import com.evdetec.common.bean.ListResult;
import com.evdetec.common.bean.PageRequest;
import com.evdetec.common.bean.PageResult;
import com.evdetec.finance.transfer.bean.TransferRecord;
import com.evdetec.finance.transfer.bean.TransferTimer;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.mvvm.BaseViewModel;
import app.net.callback.ResultCallback;
import app.transfer.request.TransferCardRequest;
import androidx.lifecycle.MutableLiveData;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TransferRecordViewModel extends BaseViewModel<TransferCardRequest> {

    /**
     * The page to request next. It starts at the int default of 0 and becomes the server's
     * currentPage plus one after each reply.
     */
    public int page;
    public final MutableLiveData<ListResult<MultiItemEntity>> records = new MutableLiveData<>();
    /**
     * Submit time of the last grouped record. It is kept across pages, so a page that continues
     * the same day gets no extra header. A value of 0 means no record yet, so a fresh reload must
     * reset this together with page.
     */
    public long lastSubmitTime;



    public TransferRecordViewModel() {
        super(new TransferCardRequest());
    }

    /**
     * Decides whether submitTime needs a header and then remembers it, so calls must follow list
     * order. For example, times on day 1, day 1 and day 2 give true, false and true.
     */
    public final boolean shouldShowTimer(long submitTime) {
        boolean show = lastSubmitTime == 0 || // 第一条记录
                lastSubmitTime > 0 && !AppUtils.isSameDay(lastSubmitTime, submitTime); // 两条记录不在同一天
        lastSubmitTime = submitTime;
        return show;
    }

    public void loadPage(int pageSize) {
        PageRequest p = new PageRequest(page, pageSize);
        ResultCallback<PageResult<TransferRecord>> callback = new ResultCallback<PageResult<TransferRecord>>() {
            @Override
            public void deliver(PageResult result) {
                page = result.currentPage;
                page++;

                // For example, currentPage 1 of 3 sets page to 2 and reports a next page, while
                // currentPage 3 of 3 reports none.
                boolean hasNextPage = result.currentPage < result.pages;
                io.reactivex.Observable.<ListResult<MultiItemEntity>>create(emitter -> buildRecords(result, hasNextPage, emitter))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ListResultObserver(TransferRecordViewModel.this));
            }

            @Override
            public void onEmpty() {
                showEmpty();
            }

            @Override
            public boolean shouldIgnoreError(String code, String msg, PageResult advertBean) {
                errorLiveData.setValue(msg);
                return true;
            }

            public void buildRecords(PageResult result, boolean hasNextPage, io.reactivex.ObservableEmitter emitter) throws Exception {
                List<TransferRecord> list = result.list;
                // Stays null for a null or empty page, and the emitted ListResult then carries a
                // null list.
                ArrayList<MultiItemEntity> groups = null;
                if (list != null && !list.isEmpty()) {
                    groups = new ArrayList<>();
                    // process first item
                    TransferRecord firstRecord = list.get(0);
                    // A null first record is skipped with no header and leaves lastSubmitTime
                    // unchanged.
                    if (firstRecord != null) {
                        if (shouldShowTimer(firstRecord.submitTime)) {
                            groups.add(new TransferTimer(firstRecord.submitTime));
                        }
                        groups.add(firstRecord);
                    }

                    // process other items
                    if (list.size() > 1) {
                        for (int i = 1; i < list.size(); i++) {
                            TransferRecord record = list.get(i);
                            if (shouldShowTimer(record.submitTime)) {
                                groups.add(new TransferTimer(record.submitTime));
                            }

                            groups.add(record);
                        }
                    }
                }

                emitter.onNext(new ListResult<>(groups, hasNextPage));
                emitter.onComplete();
            }
        };
        RequestBuilder builder = HttpClient.request("app/private/transfer/pagelist");
        builder.body(p);
        repository.addRequest(builder.enqueue(callback));
    }

}
