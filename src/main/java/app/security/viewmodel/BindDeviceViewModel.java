/*
 * Holds device-binding state that SetupCallback, BindDeviceCallback, OtpCodeCallback and
 * UnbindDeviceCallback publish into: the bind result, device details, OTP result, an error code
 * and message pair, and a device message.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import app.bank.common.net.AppUtils;
import app.security.model.BindDeviceModel;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import com.evdetec.login.export.entity.OtpCodeEntity;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.entity.BindDeviceInfo;

public class BindDeviceViewModel extends BaseViewModel<BindDeviceModel> {

    public BindDeviceViewModel() {
        super(new BindDeviceModel());
    }

    public final MutableLiveData<Boolean> bindState = new MutableLiveData<>();
    public final MutableLiveData<BindDeviceInfo> bindDeviceInfo = new MutableLiveData<>();
    public final MutableLiveData<OtpCodeEntity> otpResult = new MutableLiveData<>();

    /**
     * Not final, so OtpCodeCallback can create it again when it is null before posting a code and
     * message pair.
     */
    public MutableLiveData<Pair<String, String>> pendingCredentials = new MutableLiveData<>();
    public MutableLiveData<String> deviceMessage = new MutableLiveData<>();

    /**
     * Updates the stored user's device-bound flag and saves it; does nothing when no user is
     * stored. The viewModel argument is not read.
     */
    public static void setBindDevice(BindDeviceViewModel viewModel, boolean bound) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo != null) {
            userInfo.setHasBindDevice(bound);
            AppUtils.getUserInfoService().saveUserInfo(userInfo);
        }
    }
}
