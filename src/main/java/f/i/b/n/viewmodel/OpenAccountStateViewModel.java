package f.i.b.n.viewmodel;

import c.o.p_2;

import com.evdetec.finance.vip.bean.OpenAccount;

import app.bank.finance.deposit.repository.OpenAccountRepository;
import app.framework.mvvm.base.BaseViewModel;

/**
 * Makes no request itself. OpenAccountCallback posts to openAccount and errorMessage.
 */
public class OpenAccountStateViewModel
        extends BaseViewModel<OpenAccountRepository> {

    public final p_2<OpenAccount> openAccount = new p_2<>();
    public final p_2<String> errorMessage = new p_2<>();

    public OpenAccountStateViewModel() {
        super(new OpenAccountRepository());
    }
}
