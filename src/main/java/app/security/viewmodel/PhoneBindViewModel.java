/*
 * Binds a phone number to the user through the inner CheckUserCallback. As an inner class, the
 * callback writes straight into this view model's bindSuccess and inherited errorMessage, shows
 * the loading dialog on start and dismisses it on completion. Code 2032 alone is taken as handled,
 * with its message sent to errorMessage.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;
import app.security.model.PhoneBindModel;
import androidx.lifecycle.MutableLiveData;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.login.export.entity.UserInfo;

public class PhoneBindViewModel extends BaseSecurityViewModel<PhoneBindModel> {

    public final MutableLiveData<Boolean> bindSuccess = new MutableLiveData<>();

    public PhoneBindViewModel() {
        super(new PhoneBindModel());
    }

    public class CheckUserCallback extends ResultCallback<Void> {

        public String phoneNumber;

        public CheckUserCallback(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void deliver(Void unused) {
            //保存用户的手机号
            UserInfo info = AppUtils.getUserInfoService().getUserInfo();
            // When a user is stored, saves the new phone number and resets enableGesture to 0; the
            // event post and bindSuccess still run with no stored user.
            if (info != null) {
                info.setPhoneNumber(phoneNumber);
                info.setEnableGesture(0); //初始 关闭手势登录
                AppUtils.getUserInfoService().saveUserInfo(info);
            }
            // Posts the CheckUserEvent class object itself, not an instance of it.
            RxBus.post(CheckUserEvent.class);

            bindSuccess.setValue(true);
        }

        @Override
        public void onStart() {
            AppUtils.showLoadingDialog();
        }

        @Override
        public void onComplete() {
            AppUtils.dismissLoadingDialog();
        }

        @Override
        public boolean shouldIgnoreError(String code, String msg, Void object) {

            if ("2032".equals(code)) {
                errorMessage.setValue(msg);
                return true;
            }
            return false;
        }
    }
}
