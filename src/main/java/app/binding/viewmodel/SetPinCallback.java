/*
 * Handles the set-PIN response for BindingViewModel. Success sends an Adjust event, posts the
 * result, calls setBindingCifAccount(true) on the cached user info, and posts CheckUserEvent then
 * BindingSuccessEvent on RxBus. Failure posts the code and cause and posts BindingFailEvent. Both
 * result streams are created here on first use because the view model has no getters for them.
 */
package app.binding.viewmodel;

import app.bank.common.net.AppUtils;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.evdetec.finance.bindingaccount.bean.SetPinResultBean;
import com.evdetec.finance.export.bean.BindingFailEvent;
import com.evdetec.finance.export.bean.BindingSuccessEvent;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.login.export.entity.UserInfo;

import app.livedata.VersionedLiveData;
import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;

public class SetPinCallback extends ResultCallback<SetPinResultBean> {
    public final BindingViewModel viewModel;

    public SetPinCallback(BindingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(SetPinResultBean o) {
        SetPinResultBean result = (SetPinResultBean) o;
        // 成功绑定才触发 adjust 上报
        AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
        Adjust.trackEvent(event);
        if (viewModel.setPinResultLiveData == null) {
            viewModel.setPinResultLiveData = new VersionedLiveData<>();
        }
        viewModel.setPinResultLiveData.postValue(result);

        // The user info is updated only when present, but both bus events are posted either way.
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo != null) {
            userInfo.setBindingCifAccount(true);
            AppUtils.getUserInfoService().saveUserInfo(userInfo);
        }
        RxBus.post(new CheckUserEvent());
        RxBus.post(new BindingSuccessEvent());
    }

    @Override
    public boolean shouldIgnoreError(String code, String cause, SetPinResultBean o) {
        SetPinResultBean result = (SetPinResultBean) o;
        if (viewModel.setPinErrorLiveData == null) {
            viewModel.setPinErrorLiveData = new VersionedLiveData<>();
        }
        // Every error code is posted with its cause and claimed with true, unlike resetPin, which
        // claims only some.
        viewModel.setPinErrorLiveData.postValue(new androidx.core.util.Pair<>(code, cause));
        RxBus.post(new BindingFailEvent());
        return true;
    }

    @Override
    public void onComplete() {
        // Posting true on start and false on completion brackets the request, as requestOtp does.
        viewModel.loadingLiveData.postValue(false);
    }

    @Override
    public void onStart() {
        viewModel.loadingLiveData.postValue(true);
    }
}
