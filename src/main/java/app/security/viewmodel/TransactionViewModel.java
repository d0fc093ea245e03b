package app.security.viewmodel;

import app.security.model.TransactionModel;
import c.o.p_2;
import com.evdetec.personal.entity.OptTransaction;

public class TransactionViewModel extends BaseSecurityViewModel<TransactionModel> {

    public TransactionViewModel() {
        super(new TransactionModel());
    }

    /**
     * Set by OptTransactionCallback when a body arrives.
     */
    public final p_2<OptTransaction> transactionResult = new p_2<>();

}
