/*
 * Its base dataLiveData and errorLiveData are filled by TransferAttributeCallback.
 */
package app.transfer.contact;

import app.mvvm.BaseViewModel;
import app.transfer.request.TransferAttributeRequest;

public class TransferConfigViewModel extends BaseViewModel<TransferAttributeRequest> {

    public TransferConfigViewModel() {
        super(new TransferAttributeRequest());
    }


}
