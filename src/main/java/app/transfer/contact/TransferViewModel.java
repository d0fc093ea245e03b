/*
 * Holds transfer results: transferIdLive receives TransferCompleteCallback's outcome and
 * vaResultLive receives VaTransferCallback's. ReportViewModel supplies the handleReport that both
 * callbacks use for errors.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.TransferId;
import com.evdetec.finance.transfer.bean.TransferVAResult;

import app.transfer.request.TransferContactRequest;
import app.viewmodel.ReportViewModel;
import androidx.lifecycle.MutableLiveData;

public class TransferViewModel extends ReportViewModel<TransferContactRequest> {

    public final MutableLiveData<TransferId> transferIdLive = new MutableLiveData<>();
    public final MutableLiveData<TransferVAResult> vaResultLive = new MutableLiveData<>();

    public TransferViewModel() {
        super(new TransferContactRequest());
    }


}
