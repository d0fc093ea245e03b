package app.transfer.contact;

import f.j.a.a.a.k.b_2;
import h.b.t.a;

import java.util.List;

public class BankListObserver extends a<List<b_2>> {

    public final BankGroupLoader owner;

    public BankListObserver(BankGroupLoader owner) {
        this.owner = owner;
    }

    /**
     * owner.owner is the BankListViewModel. Errors pass null to errorLive with no message.
     */
    @Override
    public void onError(Throwable th) {
        owner.owner.errorLive.i(null);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(List<b_2> list) {
        owner.owner.listLive.i(list);
    }
}
