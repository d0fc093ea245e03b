/*
 * Loads push messages page by page and turns each page into a timeline with a date header before
 * each message that starts a new day. loadMessages requests a page at offset loadedCount.
 * MessageLoadCallback adds the page size to loadedCount, builds the timeline on an IO thread and
 * hands it to MessageSubscriber on the main thread. loadedCount and lastTimestamp persist across
 * pages, so offsets and day headers continue from the previous page.
 */
package app.message.viewmodel;

import app.mvvm.BaseViewModel;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import androidx.lifecycle.MutableLiveData;

import com.evdetec.home.message.bean.MessageInfo;
import com.evdetec.home.message.bean.MessageTimer;

import app.http.request.RequestBuilder;
import app.message.model.MessageModel;
import app.net.callback.ResultCallback;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;


import java.util.ArrayList;
import java.util.List;

public class MessageViewModel extends BaseViewModel<MessageModel> {

    /**
     * Messages received so far, used as the next request's offset; two pages of 20 give offset 40.
     */
    public int loadedCount;

    /**
     * Creation time of the last message passed to shouldShowTimeHeader; 0 means none yet, so the
     * first message gets a header.
     */
    public long lastTimestamp;

    public final MutableLiveData<List<MultiItemEntity>> messages = new MutableLiveData<>();

    public MessageViewModel() {
        super(new MessageModel());
    }

    /**
     * Inner class, so it reads and updates the outer loadedCount and lastTimestamp.
     */
    class MessageLoadCallback extends ResultCallback<List<MessageInfo>> {

        // lets MessageSubscriber reach the outer view model
        final MessageViewModel viewModel = MessageViewModel.this;

        @Override
        public void deliver(List<MessageInfo> obj) {
            final List messages = (List) obj;
            // Counted before the timeline is built, so a later loadMessages call already sees the
            // new offset.
            loadedCount += messages.size();

            Observable.create(emitter -> buildTimeline(messages, emitter))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MessageSubscriber(this));
        }

        @Override
        public boolean shouldIgnoreError(String code, String message, List<MessageInfo> obj) {
            // Shows the server message as the error, then reports the error as handled.
            MessageViewModel.this.errorLiveData.setValue(message);
            return true;
        }

        @Override
        public void onEmpty() {
            MessageViewModel.this.showEmpty();
        }

        /**
         * Inserts a time header before each message that starts a new day.
         */
        public void buildTimeline(List<MessageInfo> messages, ObservableEmitter emitter)
                throws Exception {
            // An empty page makes get(0) throw, which Observable.create passes to
            // MessageSubscriber.onError.
            MessageInfo first = messages.get(0);
            List<MultiItemEntity> showMessages = new ArrayList<>();
            if (first != null) {
                if (shouldShowTimeHeader(first.createTime)) {
                    showMessages.add(new MessageTimer(first.createTime));
                }
                showMessages.add(first);
            }

            if (messages.size() > 1) {
                for (int i = 1; i < messages.size(); i++) {
                    MessageInfo msg = messages.get(i);
                    if (shouldShowTimeHeader(msg.createTime)) {
                        showMessages.add(new MessageTimer(msg.createTime));
                    }
                    showMessages.add(msg);
                }
            }

            emitter.onNext(showMessages);
            emitter.onComplete();
        }
    }

    public final boolean shouldShowTimeHeader(long timestamp) {
        // Example: lastTimestamp 0 gives a header; a following message on the same day gives none,
        // and one on another day gives one. A negative lastTimestamp never shows a header. The
        // timestamp is saved in every case, on the IO thread that buildTimeline runs on.
        boolean canShow = lastTimestamp == 0 ||
                (lastTimestamp > 0 && !AppUtils.isSameDay(lastTimestamp, timestamp));
        lastTimestamp = timestamp;
        return canShow;
    }

    public void loadMessages(int pageSize) {
        // The offset counts messages, not pages.
        long offset = loadedCount;

        ResultCallback callback = new MessageLoadCallback();

        RequestBuilder builder = AppContext.request("/capi/push/user/news/list/v2");
        builder.params.put("offset", offset);
        builder.params.put("count", pageSize);
        builder.params.put("appId", 1);
        repository.addRequest(builder.enqueue(callback));
    }

}
