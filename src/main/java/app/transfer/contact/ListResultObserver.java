/*
 * Passes transfer record lists built on a background thread to TransferRecordViewModel.records on
 * the main thread. A failure while building sets errorLiveData to null rather than a message, and
 * completion does nothing.
 */
package app.transfer.contact;

import com.evdetec.common.bean.ListResult;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import io.reactivex.observers.DisposableObserver;

public class ListResultObserver extends DisposableObserver<ListResult<MultiItemEntity>> {
    public final TransferRecordViewModel owner;

    public ListResultObserver(TransferRecordViewModel owner) {
        this.owner = owner;
    }
    @Override
    public void onError(Throwable th) {
        owner.errorLiveData.setValue(null);
    }
    @Override
    public void onComplete() {
    }
    @Override
    public void onNext(ListResult<MultiItemEntity> listResult) {
        owner.records.setValue(listResult);
    }
}
