package app.security.viewmodel;

import app.security.model.PinModel;
import c.o.p_2;
import framework.mvvm.core.BaseViewModel;

/**
 * Keeps its own PinModel rather than passing one to the base constructor.
 */
public class PinViewModel extends BaseViewModel<PinModel> {
    public final PinModel pinModel = new PinModel();
    public final p_2<Boolean> pinSetSuccess = new p_2<>();
    public final p_2<String> pinError = new p_2<>();
}
