package app.security.viewmodel;

import app.mvvm.BaseViewModel;
import app.security.model.OtpAuthModel;
import c.o.p_2;

/**
 * Keeps its model in checkRepo; ResultObserver publishes into checkResult.
 */
public class CheckViewModel extends BaseViewModel<OtpAuthModel> {

    public final OtpAuthModel checkRepo;
    public final p_2<Boolean> checkResult;

    public CheckViewModel() {
        this.checkRepo = new OtpAuthModel();
        this.checkResult = new p_2<>();
    }

}
