package app.transfer.contact;

import com.evdetec.common.bean.ListResult;

import f.j.a.a.a.k.b_2;
import h.b.t.a;

public class ListResultObserver extends a<ListResult<b_2>> {
    public final TransferRecordViewModel owner;

    public ListResultObserver(TransferRecordViewModel owner) {
        this.owner = owner;
    }
    /**
     * Errors pass null to errorLive and leave records untouched; the throwable is dropped.
     */
    @Override
    public void onError(Throwable th) {
        owner.errorLive.i(null);
    }
    @Override
    public void onComplete() {
    }
    @Override
    public void onNext(ListResult<b_2> listResult) {
        owner.records.i(listResult);
    }
}
