package app.message.viewmodel;

import h.b.t.a;

import java.util.List;

public class MessageSubscriber extends a {

    public final MessageViewModel.MessageLoadCallback owner;

    public MessageSubscriber(MessageViewModel.MessageLoadCallback callback) {
        owner = callback;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object obj) {
        List list = (List) obj;
        // The list already contains the MessageTimer headers built by buildTimeline.
        owner.viewModel.messages.i(list);
    }

    @Override
    public void onError(Throwable e) {
        // Errors publish null to loadError, and the throwable is not used.
        owner.viewModel.loadError.i(null);
    }
}
