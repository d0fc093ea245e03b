/*
 * Receives the bank rows built by BankGroupLoader on the main thread and stores them in the owning
 * BankListViewModel's listLive. A failure while building sets errorLiveData to null instead of a
 * message.
 */
package app.transfer.contact;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class BankListObserver extends DisposableObserver<List<MultiItemEntity>> {

    public final BankGroupLoader owner;

    public BankListObserver(BankGroupLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable th) {
        owner.owner.errorLiveData.setValue(null);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(List<MultiItemEntity> list) {
        owner.owner.listLive.setValue(list);
    }
}
