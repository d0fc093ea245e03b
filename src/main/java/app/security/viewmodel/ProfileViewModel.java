/*
 * Supplies data for the profile screen. loadInterest requests the interest info and posts the
 * result to profileInfo. onConfig posts the invite promotion title from a CommonConfig to
 * inviteTitle.
 */
package app.security.viewmodel;

import android.text.TextUtils;

import com.cyvotix.business.common.bean.CommonConfig;
import com.evdetec.personal.entity.ProfileInfo;

import app.http.HttpClient;
import app.mvvm.BaseViewModel;
import app.net.callback.ResultCallback;
import app.security.model.AccountLinkModel;
import androidx.lifecycle.MutableLiveData;

public class ProfileViewModel extends BaseViewModel<AccountLinkModel> {

    public final MutableLiveData<ProfileInfo> profileInfo;
    public final MutableLiveData<String> inviteTitle;

    public ProfileViewModel() {
        super(new AccountLinkModel());
        profileInfo = new MutableLiveData<>();
        inviteTitle = new MutableLiveData<>();
    }

    public void loadInterest() {
        // The callback runs only for a delivered response and writes the whole ProfileInfo as it
        // arrives, with no filtering.
        ResultCallback<ProfileInfo> callback = new ResultCallback<ProfileInfo>() {
            @Override
            public void deliver(ProfileInfo data) {
                ProfileInfo info = (ProfileInfo) data;
                profileInfo.setValue(info);
            }
        };
        repository.addRequest(HttpClient.request("app/private/reighs/interest").enqueue(callback));
    }

    public void onConfig(CommonConfig config) {
        // Nothing is posted when the promotion is missing or its title is empty, so inviteTitle
        // keeps any earlier value.
        if (config.getUserInvitePromotion() != null && !TextUtils.isEmpty(config.getUserInvitePromotion().getTitle())) {
            inviteTitle.setValue(config.getUserInvitePromotion().getTitle());
        }
    }

}
