/*
 * State for the bank picker: listLive holds the header and bank rows, and mapLive maps each
 * section key to its header's row position. BankGroupLoader fills both.
 */
package app.transfer.contact;

import app.mvvm.BaseViewModel;
import app.transfer.request.TransferHistoryRequest;
import androidx.lifecycle.MutableLiveData;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

public class BankListViewModel extends BaseViewModel<TransferHistoryRequest> {

    public final MutableLiveData<List<MultiItemEntity>> listLive = new MutableLiveData<>();
    public final MutableLiveData<Map<String,Integer>> mapLive = new MutableLiveData<>();

    public BankListViewModel() {
        super(new TransferHistoryRequest());
    }


}
