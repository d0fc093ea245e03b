package app.security.viewmodel;

import app.security.model.BindDeviceModel;
import c.i.h.b_2;
import c.o.p_2;
import com.evdetec.login.export.entity.OtpCodeEntity;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.entity.BindDeviceInfo;
import app.net.AppUtils;
import framework.mvvm.core.BaseViewModel;

public class BindDeviceViewModel extends BaseViewModel<BindDeviceModel> {

    public BindDeviceViewModel() {
        super(new BindDeviceModel());
    }

    public final p_2<Boolean> bindState = new p_2<>();
    public final p_2<BindDeviceInfo> bindDeviceInfo = new p_2<>();
    public final p_2<OtpCodeEntity> otpResult = new p_2<>();

    /**
     * Not final, because OtpCodeCallback recreates it when it is null.
     */
    public p_2<b_2<String, String>> pendingCredentials = new p_2<>();
    public p_2<String> deviceMessage = new p_2<>();

    /**
     * Saves bound as the cached user's hasBindDevice flag. When no user is cached, nothing is
     * written.
     */
    public static void setBindDevice(BindDeviceViewModel viewModel, boolean bound) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo != null) {
            userInfo.setHasBindDevice(bound);
            AppUtils.getUserInfoService().saveUserInfo(userInfo);
        }
    }
}
