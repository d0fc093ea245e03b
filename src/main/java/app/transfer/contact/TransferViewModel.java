package app.transfer.contact;

import com.evdetec.finance.transfer.bean.TransferId;
import com.evdetec.finance.transfer.bean.TransferVAResult;

import app.transfer.request.TransferContactRequest;
import app.viewmodel.ReportViewModel;
import c.o.p_2;

public class TransferViewModel extends ReportViewModel<TransferContactRequest> {

    /**
     * transferIdLive is fed by TransferCompleteCallback and vaResultLive by VaTransferCallback;
     * both report errors through handleReport.
     */
    public final p_2<TransferId> transferIdLive = new p_2<>();
    public final p_2<TransferVAResult> vaResultLive = new p_2<>();

    public TransferViewModel() {
        super(new TransferContactRequest());
    }


}
