/*
 * Decides where the app goes at launch and has no layout of its own. onCreate first checks the
 * application's rooted and emulator flags; each one that is set is reported and opens a blocking
 * dialog that ends the process, and routing only continues when neither is set. An intent carrying
 * data is treated as a deeplink and handed to Adjust and to AppUtils.navigateToUri with a
 * SplashArrivalCallback. A launcher relaunch into an existing task just closes, and any other
 * launch goes to navigateToNextPage, which picks the guide or the main screen. Calls to finish go
 * through the override, which applies the translucent transition.
 */
package com.evdetec.main.splash.activity;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.adjust.sdk.Adjust;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.main.MainActivity;
import com.evdetec.main.R;
import com.evdetec.main.app.BYBApplication;
import com.evdetec.main.guide.activity.GuideActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.splash.nav.SplashArrivalCallback;
import app.storage.MmkvStore;
import app.ui.toolbar.ToolbarConfig;

/**
 * 启动页，用于判断当前状态，最终跳转到某个页面
 */
public class SplashActivity extends BaseAppActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void configureOptions(ToolbarConfig options) {
        options.toolbarEnabled = false;
        options.statusBarPadding = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BYBApplication application = (BYBApplication) getApplication();
        // result becomes true when either check fails. Both checks always run, so a device that is
        // both rooted and an emulator gets two dialogs.
        boolean result = false;
        if (application.rooted) {
            ToastUtils.reportException(new SecurityException("Can not open app in root devices"));
            showEnvironmentError(getString(R.string.main_root_error));
            result = true;
        }

        if (application.emulator) {
            ToastUtils.reportException(new SecurityException("Can not open app in simulator"));
            showEnvironmentError(getString(R.string.main_environment_error));
            result = true;
        }
        // 未使用模拟器/沙箱环境，才继续初始化
        super.onCreate(savedInstanceState);
        // super.onCreate has already run, so the activity stays up behind the error dialog but
        // never reaches navigation.
        if (result) {
            return;
        }
        Intent intent = getIntent();
        // This branch leaves routing to AppUtils.navigateToUri and the SplashArrivalCallback and
        // does not call navigateToNextPage itself.
        if (null != intent && null != intent.getData()) {
            // adjust deeplink
            Uri deeplink = intent.getData();
            Adjust.appWillOpenUrl(deeplink, this);
            AppUtils.navigateToUri(this, deeplink, null, new SplashArrivalCallback(this));
        } else if (null != intent && !isTaskRoot()
                && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            // Reached when the launcher icon starts this activity while the task already holds
            // other activities; closing it returns the user to that task instead of starting the
            // flow again.
            finish();
            return;
        } else {
            navigateToNextPage();
        }
    }

    /**
     * Static hook that runs navigateToNextPage on the given activity, for callers that hold only
     * the activity reference.
     */
    public static void continueToNext(SplashActivity activity) {
        activity.navigateToNextPage();
    }

    public final void navigateToNextPage() {
        // Once the activity is finishing, a repeated call starts no second page.
        if (isFinishing()) {
            return;
        }

        String savedVersion = MmkvStore.getString("show_guide_version", null);
        // The guide shows when no version is saved or the saved one differs from the current
        // version name. For example, a saved "1.2.0" with the app at "1.3.0" opens GuideActivity,
        // while equal values open MainActivity.
        if (TextUtils.isEmpty(savedVersion) || !savedVersion.equals(AppUtils.getVersionName(this))) {
            GuideActivity.start(this);
        } else {
            MainActivity.start(this);
        }
        // Finishing after starting either page means back from that page does not return to the
        // splash.
        finish();
    }

    public final void showEnvironmentError(String errorMessage) {
        ARouter.init(getApplication());
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.setMessage(errorMessage);
        // Together with setCanceledOnTouchOutside(false) below, this leaves the confirm button as
        // the only way out of the dialog.
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.common_confirm, (dialogInterface, i) -> {
            // Confirming kills the current process and calls System.exit, so the app ends instead
            // of returning to the splash.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        });
        Dialog callSettingsDialog = dialog.create();
        callSettingsDialog.setCanceledOnTouchOutside(false);
        callSettingsDialog.show();
    }

    @Override
    public void finish() {
        // The translucent enter and exit animation is applied on every finish call, including the
        // early finish for a launcher relaunch.
        overridePendingTransition(R.anim.main_translucent_enter, R.anim.main_translucent_exit);
        super.finish();
    }
}
