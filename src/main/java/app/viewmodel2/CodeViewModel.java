package app.viewmodel2;

import com.evdetec.finance.openaccount.bean.CodeBean;

import app.api.UnusedApi;
import mvvm.BaseViewModel;

import java.util.List;

/**
 * Exposes the code list and the loading flag that CodeListCallback resets.
 */
public class CodeViewModel extends BaseViewModel<UnusedApi> {

    public c.o.p_2<List<CodeBean>> codeList = new c.o.p_2<>();
    public c.o.p_2<Boolean> loading = new c.o.p_2<>();

    public CodeViewModel() {
        super(new UnusedApi());
    }

}
