package app.security.viewmodel;

import com.evdetec.personal.entity.OptTransaction;

import app.mvvm.BaseViewModel;
import app.security.model.ResetPinModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The reset-PIN model is passed to the base class, not kept in a field.
 */
public class TransactionViewModel extends BaseViewModel<ResetPinModel> {

    public final MutableLiveData<OptTransaction> transactions;

    public TransactionViewModel() {
        super(new ResetPinModel());
        transactions = new MutableLiveData<>();
    }

}
