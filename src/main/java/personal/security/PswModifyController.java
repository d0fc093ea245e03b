/*
 * Closes a password screen once the server confirms the change. Types 0 and 2 observe
 * LoginPwdViewModel.setSuccess, and type 1 observes CheckViewModel.checkResult. Both paths show a
 * success toast and then close the activity after a short delay. Any other type attaches no
 * observer and leaves viewModel null. The delay is an RxJava timer bound to the activity's
 * lifecycle, so it is dropped if the activity is destroyed first.
 */
package personal.security;

import app.toast.ToastUtils;
import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import app.mvvm.BaseViewModel;
import app.security.viewmodel.CheckViewModel;
import app.security.viewmodel.LoginPwdViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 密码修改处理类
 */
public class PswModifyController {

    /**
     * 登录账号
     */
    public String account;

    /**
     * 验证token
     */
    public String verifyToken;

    /**
     * 业务类型
     */
    public int scene;

    public String psw;

    /**
     * 修改类型
     */
    public int type;

    /**
     * Holds the view model chosen by type; it is null when type is not 0, 1 or 2.
     */
    public BaseViewModel viewModel;

    public PswModifyController(BaseAppActivity activity, String account, String verifyToken, int scene, String psw, int type) {
        this.account = account;
        this.verifyToken = verifyToken;
        this.scene = scene;
        this.psw = psw;
        this.type = type;

        // Types 0 and 2 share the reset view model and the reset toast. Type 1 uses the check view
        // model with the modify toast.
        if (type == 0 || type == 2) {
            LoginPwdViewModel resetViewModel = new ViewModelProvider(activity).get(LoginPwdViewModel.class);
            viewModel = resetViewModel;
            resetViewModel.setSuccess.observe(activity, (result) -> {
                ToastUtils.showSuccess(R.string.personal_reset_psw_successful);
                finishAfterDelay(activity);
            });
        } else if (type == 1) {
            CheckViewModel modifyViewModel = new ViewModelProvider(activity).get(CheckViewModel.class);
            viewModel = modifyViewModel;
            modifyViewModel.checkResult.observe(activity, (result) -> {
                ToastUtils.showSuccess(R.string.personal_psw_modify_successful);
                finishAfterDelay(activity);
            });
        }
    }

    /**
     * Waits 500 ms and then closes the activity, unless the activity reaches ON_DESTROY first.
     * bindUntilEvent ends the timer at that event.
     */
    @SuppressLint("CheckResult")
    public final void finishAfterDelay(BaseAppActivity activity) {
        Observable<Long> timer = Observable.timer(500L, TimeUnit.MILLISECONDS);
        // Creates the lifecycle provider on first use and stores it on the activity, so later
        // calls reuse the same provider.
        if (activity.lifecycleProvider == null) {
            activity.lifecycleProvider = new AndroidLifecycle(activity);
        }
        // The returned Disposable is discarded, hence the CheckResult suppression; the lifecycle
        // binding ends the timer instead.
        timer.compose(activity.lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new DelayedFinishConsumer(activity));

    }

    /**
     * Holds the activity through a weak reference, so the pending timer does not keep a closed
     * screen reachable.
     */
    public class DelayedFinishConsumer implements Consumer<Long> {

        public WeakReference<BaseAppActivity> activityRef;

        public DelayedFinishConsumer(BaseAppActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void accept(Long aLong) throws Exception {
            activityRef.get().finish();
        }
    }

}
