package app.security.viewmodel;

import app.security.model.RemoteKeyModel;
import c.o.p_2;
import framework.mvvm.core.BaseViewModel;

/**
 * Typed on RemoteKeyModel; PasswordSmsCallback fills phoneNumber and errorMessage.
 */
public class SmsLoginViewModel extends BaseViewModel<RemoteKeyModel> {

    public final RemoteKeyModel model = new RemoteKeyModel();
    public final p_2<String> phoneNumber = new p_2<>();
    public final p_2<String> errorMessage = new p_2<>();
}
