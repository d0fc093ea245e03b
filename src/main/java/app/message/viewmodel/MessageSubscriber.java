/*
 * Receives the built message timeline on the main thread and sets it on the view model's messages
 * LiveData.
 */
package app.message.viewmodel;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class MessageSubscriber extends DisposableObserver {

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
        // Each page's list replaces the previous value rather than being appended to it.
        owner.viewModel.messages.setValue(list);
    }

    @Override
    public void onError(Throwable e) {
        // Errors publish null to errorLiveData, and the throwable is not used.
        owner.viewModel.errorLiveData.setValue(null);
    }
}
