/*
 * Hosts a gesture-lock screen whose pattern flow is driven by a GesturePswController. initViews
 * builds the controller from the routed phone and sceneType and sets the toolbar title and an
 * optional skip action from the controller's mode. It then binds the GestureVerifyViewModel and
 * adds the controller to the lock view's listeners. onGestureStatusChanged updates the view for a
 * status code. On completion it either hands the pattern back to the caller through setResult or
 * sends it to the server. onDestroy disposes the controller's subscription if it is still active.
 */
package com.evdetec.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import core.util.AppContext;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.common.view.GestureLockView;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.bank.common.net.AppUtils;
import personal.ui.listener.GesturePswExitListener;
import app.security.model.GestureCheckPaths;
import personal.security.GesturePswController;
import app.security.viewmodel.GestureVerifyViewModel;
import app.main.personal.viewmodel.SetGestureCallback;
import app.widget.dialog.SimpleDialog;
import app.mvvm.ViewModelBinder;

import java.util.HashMap;
import java.util.Map;

@Route(
    path = "/personal/GesturePswActivity"
)
public class GesturePswActivity extends BaseAppActivity {
    @BindView(2131427681)
    public GestureLockView mGesturePsw;
    @BindView(2131427886)
    public TextView mTvRepaint;
    @BindView(2131428032)
    public TextView mTvTips;
    @BindView(2131428886)
    public TextView mTvTitle;
    /**
     * Filled from the launch Intent by the ARouter injector, using the same keys that
     * startForResult writes.
     */
    @Autowired(
        name = "key_scenes_gesture"
    )
    public int sceneType;
    @Autowired(
        name = "key_phone"
    )
    public String phone;
    public GestureVerifyViewModel viewModel;
    public GesturePswController presenter;
    /**
     * Set in onBindPresenter and dereferenced in initViews, so onBindPresenter has to run first.
     */
    public ToolbarStyler toolbar;

    /**
     * Puts the scene and phone under the keys the autowired fields read. The outcome comes back to
     * the caller's onActivityResult with requestCode.
     */
    public static void startForResult(Activity activity, int requestCode, String phone, int sceneType) {
        Intent intent = new Intent(activity, GesturePswActivity.class);
        intent.putExtra("key_scenes_gesture", sceneType);
        intent.putExtra("key_phone", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        this.toolbar = (ToolbarStyler)style;
    }

    /**
     * Any sceneType other than 1 is reported as setting a lock; for example, sceneType 3 gives
     * "set gesture lock".
     */
    @Override
    public Map<String, Object> getEventParams() {
        HashMap<String, Object> params = new HashMap<>();
        if(this.sceneType != 1) {
            params.put("current_status", "set gesture lock");
        } else {
            params.put("current_status", "verify current gesture lock");
        }

        return params;
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_gesture_password_modify;
    }

    @Override
    public void initViews(View view) {
        this.viewModel = new ViewModelProvider(this).get(GestureVerifyViewModel.class);
        // The controller takes the routed phone and sceneType, and its mode, not sceneType, drives
        // the UI below.
        this.presenter = new GesturePswController(this, this.viewModel, this.phone, this.sceneType);
        int scene = this.presenter.mode;
        String rightText = "";
        // A title is shown only for modes 0, 1 and 3; any other mode gets an empty title.
        this.toolbar.setTitleText(scene != 0 && scene != 1 && scene != 3 ? "" : this.getString(R.string.personal_gesture_set_title));
        // Only mode 3 offers a skip action. Otherwise rightText stays empty and the right
        // container is never inflated.
        if (this.presenter.mode == 3) {
            rightText = this.getString(R.string.personal_skip);
        }
        if (!TextUtils.isEmpty(rightText)) {
            this.toolbar.inflateRightContainer(R.layout.personal_layout_skip_right);
            ((TextView) this.toolbar.customView.findViewById(R.id.tv_right)).setText(rightText);
            // The click listener sits on the whole custom view, not only on the text inside it.
            this.toolbar.customView.setOnClickListener(this::onSkipClick);
        }
        (new ViewModelBinder(this)).bind(this.viewModel);
        this.mGesturePsw.listeners.add(this.presenter);
        // The same page info is set for every mode.
        this.setEventInfo("561", "Verify_Current_Gesture_Lock_Page");
    }

    public void onGestureStatusChanged(int status, String tips) {
        switch(status) {
            // Status 1 clears the tips and the pattern and hides the repaint link, since 8 is
            // View.GONE.
            case 1:
                this.mTvTips.setText("");
                this.mGesturePsw.reset();
                this.setRepaintVisible(8);
                this.mGesturePsw.setViewMode(0);
                break;
            // Status 2 does the same but shows the repaint link, since 0 is View.VISIBLE.
            case 2:
                this.mTvTips.setText("");
                this.mGesturePsw.reset();
                this.setRepaintVisible(0);
                this.mGesturePsw.setViewMode(0);
                break;
            // Status 3 completes the flow according to the controller's mode. Modes other than 0,
            // 1 and 3 only clear the tips and show the repaint link.
            case 3: {
                this.mTvTips.setText("");
                this.setRepaintVisible(0);
                GesturePswController controller = this.presenter;
                int scene = controller.mode;
                // Mode 0 returns the confirmed pattern under gesture_psw with result code -1
                // (RESULT_OK) and closes.
                if (scene == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("gesture_psw", controller.confirmGesture);
                    controller.activity.setResult(-1, intent);
                    controller.activity.finish();
                } else if (scene == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("gesture_psw", controller.confirmGesture);
                    intent.putExtra("gesture_old_psw", controller.firstGesture);
                    controller.activity.setResult(-1, intent);
                    controller.activity.finish();
                } else if (scene == 3) {
                    controller.activity.showToast(R.string.personal_gesture_set_success);
                    GestureVerifyViewModel gestureViewModel = controller.viewModel;
                    String phoneNumber = controller.phone;
                    String password = controller.confirmGesture;
                    AppUtils.showLoadingDialog();
                    GestureCheckPaths model = gestureViewModel.repository;
                    SetGestureCallback callback = new SetGestureCallback(gestureViewModel);
                    RequestBuilder request = HttpClient.request(model.setPasswordPath);
                    request.params.put("phoneNumber", phoneNumber);
                    // The pattern is passed through AppContext.encode before it is added, while
                    // the phone number is sent as given.
                    String encodedPassword = AppContext.encode(password);
                    request.params.put("gesturePassword", encodedPassword);
                    model.addRequest(request.enqueue(callback));
                }
                break;
            }
            // Status -1 shows the tip text and switches the lock view to mode 1 without resetting
            // the pattern. Any other status changes nothing.
            case -1:
                this.mTvTips.setText(tips);
                this.mGesturePsw.setViewMode(1);
        }

    }

    @SensorsDataInstrumented
    public void onSkipClick(View view) {
        (new ClickEventBuilder()).withPageId(this.eventCategory).withPageName(this.eventName).withElementId("561001").withElementName("skip_button").track2();
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = this.getString(R.string.common_tips);
        builder.message = this.getString(R.string.personal_gesture_set_dialog_tips);
        builder.positiveText = this.getString(R.string.common_ok);
        builder.dialogType = 5;
        // Neither back nor a tap outside closes the dialog, so the user must choose a button,
        // which GesturePswExitListener handles.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.listener = new GesturePswExitListener(this);
        builder.build().show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void setRepaintVisible(int visibility) {
        this.mTvRepaint.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        (new ClickEventBuilder()).withPageId(this.eventCategory).withPageName(this.eventName).withElementId("561004").withElementName("back_button").track2();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The controller's subscription is disposed only when one exists and is still live, before
        // the base class tears down.
        if(this.presenter.disposable != null && !this.presenter.disposable.isDisposed()) {
            this.presenter.disposable.dispose();
        }

        super.onDestroy();
    }
}
