/*
 * Transaction view model: OptTransactionCallback fills transactionResult and writes code 2032
 * messages to the inherited errorMessage. transactions is a second OptTransaction LiveData kept
 * apart from transactionResult.
 */
package app.security.viewmodel;

import app.security.model.TransactionModel;
import androidx.lifecycle.MutableLiveData;
import com.evdetec.personal.entity.OptTransaction;

public class TransactionViewModel extends BaseSecurityViewModel<TransactionModel> {

    public TransactionViewModel() {
        super(new TransactionModel());
    }

    public final MutableLiveData<OptTransaction> transactionResult = new MutableLiveData<>();

    /**
     * Set by TransactionObserver when the KTP and name check answers.
     */
    public final MutableLiveData<OptTransaction> transactions = new MutableLiveData<>();

}
