/*
 * Posts a ReadEvent on RxBus once a mark-read request answers, both with a result and with an
 * empty response; every error is treated as ignorable.
 */
package app.message.viewmodel;

import com.evdetec.home.message.bean.ReadEvent;

import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;

public class MarkReadListener extends ResultCallback {

    public MarkReadListener(MessageViewModel viewModel) {
    }

    @Override
    public void onSuccess(Object obj) {
        //消息已读
        RxBus.post(new ReadEvent());
    }

    @Override
    public void onEmpty() {
        //消息已读
        RxBus.post(new ReadEvent());
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, Object obj) {
        return true;
    }
}
