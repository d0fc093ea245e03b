/*
 * Drives the gesture lock screen in one of four modes. Modes 0 and 3 set a new pattern by entering
 * it twice. Mode 1 first verifies the current pattern through the view model and then sets a new
 * one. Mode 2 only verifies. onGestureComplete turns each finished pattern into a digit string and
 * routes it by mode. handleGesture keeps the first entry in confirmGesture and compares later
 * entries against it, while firstGesture records that mode 1 has already sent its verify request.
 * View-model results come back through onResetGesture and onGestureSaved, which update the
 * activity's title, status codes and stored gesture flag.
 */
package personal.security;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;

import com.cyvotix.common.view.GestureLockView;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;
import com.evdetec.personal.activity.GesturePswActivity;

import app.analytics.event.ClickEventBuilder;
import app.rx.bind.RxBus;
import app.security.viewmodel.GestureVerifyViewModel;
import app.storage.MmkvStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 手势密码控制器
 *
 */
public class GesturePswController implements GestureLockView.OnGestureListener {

    public GesturePswActivity activity;
    public GestureVerifyViewModel viewModel;

    /**
     * 手势页面模式
     */
    public int mode;

    /**
     * 手机号
     */
    public String phone;

    /**
     * 第一次手势密码
     */
    public String firstGesture = "";

    /**
     * 确认手势密码
     */
    public String confirmGesture = "";

    /**
     * 延时重置任务
     */
    public Disposable disposable;

    /**
     * Sets the title for modes 0, 1 and 3; mode 2 keeps whatever title the layout shows. Both
     * observers are registered with the activity as lifecycle owner.
     */
    public GesturePswController(GesturePswActivity activity, GestureVerifyViewModel viewModel, String phone, int mode) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.mode = mode;
        this.phone = phone;
        if (mode == 0) {
            activity.mTvTitle.setText(app.init.tracking.AppUtils.getString2(R.string.personal_gesture_set_subtitle));
        } else if (mode == 1) {
            activity.mTvTitle.setText(app.init.tracking.AppUtils.getString2(R.string.personal_gesture_verify_subtitle));
        } else if (mode == 3) {
            activity.mTvTitle.setText(app.init.tracking.AppUtils.getString2(R.string.personal_gesture_set_subtitle));
        }
        // A verifyResult value goes to onResetGesture, and a verifyError value goes to
        // onGestureSaved as its boolean result.
        viewModel.verifyResult.observe(activity, this::onResetGesture);
        viewModel.verifyError.observe(activity, this::onGestureSaved);
    }

    /**
     * 处理手势密码
     */
    public void handleGesture(String gesture) {
        // An empty confirmGesture means this is the first entry of a new pattern. Once it is
        // stored, every later call compares against it.
        if (TextUtils.isEmpty(confirmGesture)) {
            // length counts digits of the joined cell indices, which equals the cell count while
            // each index is a single digit. For example, a three-cell pattern gives length 3 and
            // is refused.
            if (gesture.length() < 4) {
                activity.onGestureStatusChanged(-1, app.init.tracking.AppUtils.getString2(R.string.personal_gesture_set_error1));
                // After 1.5 seconds GestureResetRunnable returns the view to status 1. The handle
                // is kept in disposable, so a later mismatch can cancel a pending change.
                disposable = AndroidSchedulers.mainThread().scheduleDirect(new GestureResetRunnable(this), 1500L, TimeUnit.MILLISECONDS);
            } else {
                // Accepts the first entry: it asks for confirmation, shows status 2 and remembers
                // the pattern.
                activity.mTvTitle.setText(app.init.tracking.AppUtils.getString2(R.string.personal_gesture_confirm));
                activity.onGestureStatusChanged(2, "");
                confirmGesture = gesture;
            }
        } else {
            if (!gesture.equals(confirmGesture)) {
                activity.onGestureStatusChanged(-1, app.init.tracking.AppUtils.getString2(R.string.personal_gesture_set_error2));
                // Cancels any pending delayed status change before scheduling a new one, so an
                // older timer cannot overwrite the newer status.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                // After 1.5 seconds the view returns to status 2, ready for another confirmation
                // against the same confirmGesture.
                disposable = AndroidSchedulers.mainThread().scheduleDirect(() -> activity.onGestureStatusChanged(2, ""), 1500L, TimeUnit.MILLISECONDS);
            } else {
                // Both entries match, so status 3 hands the completed pattern to the activity.
                activity.onGestureStatusChanged(3, "");
            }
        }

    }

    /**
     * 设置成功
     */
    public void onGestureSaved(boolean result) {
        // A missing user closes the screen without changing any stored gesture state.
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo == null) {
            activity.finish();
            return;
        }
        // Records the enabled flag as 1 in both the saved user info and the MMKV key, then posts
        // CheckUserEvent. This part runs whatever the result is.
        userInfo.setEnableGesture(1);
        AppUtils.getUserInfoService().saveUserInfo(userInfo);
        MmkvStore.putInt("userinfo_gesture_state", 1);
        RxBus.post(new CheckUserEvent());
        // Only a true result in mode 3 also resets the login state and closes the screen; in other
        // modes the screen stays open.
        if (result && mode == 3) {
            AppUtils.getLoginService().resetLoginState();
            activity.finish();
        }
    }

    public void onResetGesture(boolean result) {
        // A false result clears firstGesture, so in mode 1 the next pattern is sent for
        // verification again instead of entering the set flow.
        if (!result) {
            firstGesture = "";
        }
        // In mode 1 the title and status 1 are reset for entering a pattern, whether the result
        // was true or false.
        if (mode == 1) {
            activity.mTvTitle.setText(app.init.tracking.AppUtils.getString2(R.string.personal_gesture_set_subtitle));
            activity.onGestureStatusChanged(1, "");
        }

    }

    @Override
    public void onGestureStarted() {

    }

    @Override
    public void onGestureChanged(List<GestureLockView.Cell> item) {

    }

    @Override
    public void onGestureComplete(List<GestureLockView.Cell> item) {
        // Every completed pattern is tracked as a click on page 561 before it is processed, in
        // every mode.
        ClickEventBuilder clickEvent = new ClickEventBuilder();
        clickEvent.withPageId("561");
        clickEvent.withPageName("Verify_Current_Gesture_Lock_Page");
        clickEvent.withElementId("561002");
        clickEvent.withElementName("gesture_lock_input");
        clickEvent.track2();

        StringBuilder gesture = new StringBuilder();
        for (GestureLockView.Cell i : item) {
            // Each cell becomes its row-major index, row * COLUMN_COUNT + column, appended with no
            // separator. With COLUMN_COUNT of 3, the path (0,0), (1,1), (2,2) gives "048".
            gesture.append(i.row * GestureLockView.COLUMN_COUNT + i.column);
        }
        if (mode == 1) {
            // The first mode 1 pattern is marked in firstGesture and sent for verification. After
            // that marker is set, patterns follow the set-and-confirm flow.
            if (TextUtils.isEmpty(firstGesture)) {
                firstGesture = gesture.toString();
                viewModel.verifyGesture(phone, gesture.toString());
            } else {
                handleGesture(gesture.toString());
            }
        } else if (mode == 2) {
            viewModel.verifyGesture(phone, gesture.toString());
        } else if (mode == 0 || mode == 3) {
            handleGesture(gesture.toString());
        }
    }

    @Override
    public void onGestureCleared() {

    }
}
