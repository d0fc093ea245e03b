package app.security.viewmodel;

import app.security.model.ReceiverModel;
import c.o.p_2;
import framework.mvvm.core.BaseViewModel;

/**
 * Keeps its own ReceiverModel; ResetCallback writes resetSuccess.
 */
public class ReceiverViewModel extends BaseViewModel<ReceiverModel> {

    public final ReceiverModel model = new ReceiverModel();
    public final p_2<Boolean> resetSuccess = new p_2<>();

}
