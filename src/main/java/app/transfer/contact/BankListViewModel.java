package app.transfer.contact;

import app.mvvm.BaseViewModel;
import app.transfer.request.TransferHistoryRequest;
import c.o.p_2;
import f.j.a.a.a.k.b_2;

import java.util.List;
import java.util.Map;

public class BankListViewModel extends BaseViewModel<TransferHistoryRequest> {

    public final p_2<List<b_2>> listLive = new p_2<>();
    /**
     * Maps each group key, ☆ or an uppercase initial, to its title's index in listLive.
     */
    public final p_2<Map<String,Integer>> mapLive = new p_2<>();

    public BankListViewModel() {
        super(new TransferHistoryRequest());
    }


}
