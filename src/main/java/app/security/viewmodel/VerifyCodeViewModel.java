package app.security.viewmodel;

import app.mvvm.BaseViewModel;
import app.security.model.ChangeOtpModel;
import c.o.p_2;

/**
 * Keeps its model in verifyRepo; success and error outcomes are published separately by
 * VerifyCodeObserver.
 */
public class VerifyCodeViewModel extends BaseViewModel<ChangeOtpModel> {

    public final ChangeOtpModel verifyRepo;
    public final p_2<Boolean> verifySuccess;
    public final p_2<String> verifyError;

    public VerifyCodeViewModel() {
        this.verifyRepo = new ChangeOtpModel();
        this.verifySuccess = new p_2<>();
        this.verifyError = new p_2<>();
    }

}
