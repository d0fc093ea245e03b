/*
 * Runs a dialog-only screen that opens an account. onCreate reads the launch extras, builds the
 * tracking parameters and shows a consent dialog. Agreeing calls viewModel.openAccount(): its
 * result reaches showOpenAccountResult, and its error message reaches showFailDialog, where retry
 * calls it again. The success UI depends on the with_vip and with_normal_dialog flags.
 * navigateAfterSuccess then picks the next page from withVip and the user's VIP saving account
 * state. Screen-view begin and end events bracket each resume and pause with the same trackParams.
 */
package com.evdetec.finance.vip.activity;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cyvotix.commom.event.EventType;
import com.evdetec.common.web.WebActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.vip.bean.OpenAccount;
import com.evdetec.finance.vip.dialog.OpenAccountSuccessDialog;
import com.evdetec.finance.vip.dialog.RequestAuthDialog;
import com.evdetec.login.export.entity.UserInfo;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.init.ConfigAwareWrapper;
import app.locale.LocaleManager;
import f.i.b.n.listeners.OpenAccountDialogListener;
import f.i.b.n.viewmodel.OpenAccountViewModel;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.url.ApiPaths;
import app.widget.dialog.SimpleDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class OpenAccountDialogActivity extends AppCompatActivity {

    /**
     * If both flags are set, withVip wins, because showOpenAccountResult checks it first.
     */
    public boolean withVip;
    public boolean withNormalDialog;
    public String pageId = "101";
    public String pageName = "OpenAccount（DS-01）_Confirmation_Dialogue";
    /**
     * Ordered map of the source page and the user status, attached to every screen-view event.
     */
    public Map<String, String> trackParams;

    public OpenAccountViewModel viewModel;

    /**
     * withVip chooses the VIP-specific tips and navigation after the account is opened.
     */
    public static void start(Context context, String sourcePageId, boolean withVip) {
        Intent intent = new Intent(context, OpenAccountDialogActivity.class);
        intent.putExtra("source_page_id", sourcePageId);
        intent.putExtra("with_vip", withVip);
        context.startActivity(intent);
    }

    public static void startWithNormalDialog(Context context, String sourcePageId) {
        Intent intent = new Intent(context, OpenAccountDialogActivity.class);
        intent.putExtra("source_page_id", sourcePageId);
        intent.putExtra("with_vip", false);
        intent.putExtra("with_normal_dialog", true);
        context.startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // All resources of this activity resolve through the wrapped context.
        super.attachBaseContext(new ConfigAwareWrapper(newBase));
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the centered dialog exit animation on every close, including each finish called
        // from the dialog callbacks.
        overridePendingTransition(R.anim.dialog_enter_center, R.anim.dialog_exit_center);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The locale is updated before the superclass handles the configuration change.
        LocaleManager.getInstance().updateLocale(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without an intent there are no extras to read, so the screen closes before any dialog or
        // tracking setup.
        if (intent == null) {
            finish();
            return;
        }

        trackParams = new LinkedHashMap<>();
        trackParams.put("source_page_id", intent.getStringExtra("source_page_id"));
        // Set to one of three labels: logged out, logged in with a current account, or logged in
        // without one.
        String user_status="";
        if(AppUtils.getUserInfoService().isLoggedIn()){
            if(AppUtils.getUserInfoService().getUserInfo().isHasCurrentAccount()){
                user_status="已登录已绑定";
            }else{
                user_status="已登录未绑定";
            }
        }else{
            user_status="未登录";
        }
        trackParams.put("user_status", user_status);

        withVip = intent.getBooleanExtra("with_vip", false);
        withNormalDialog = intent.getBooleanExtra("with_normal_dialog", false);

        // Both observers are attached before the consent dialog is shown, so any later
        // openAccount() call has its result or error handled.
        viewModel = new ViewModelProvider(this).get(OpenAccountViewModel.class);
        viewModel.openAccount.observe(this, this::showOpenAccountResult);
        viewModel.errorLiveData.observe(this, this::showFailDialog);

        // The consent dialog is the only UI shown at first; ignoring it closes the screen without
        // calling the view model.
        RequestAuthDialog dialog = RequestAuthDialog.newInstance(getString(R.string.finance_open_account_request_auth_tip), false);
        dialog.listener = new RequestAuthDialog.OnAuthListener() {
            @Override
            public void onAgree(RequestAuthDialog dialog) {
                new ClickEventBuilder().withPageId(pageId).withPageName(pageName).withElementId("101001").withElementName("立即开通").track2();
                viewModel.openAccount();
            }

            @Override
            public void onIgnore(RequestAuthDialog dialog) {
                new ClickEventBuilder().withPageId(pageId).withPageName(pageName).withElementId("101002").withElementName("Cancel").track2();
                finish();
            }
        };
        dialog.showDialogSafely(getSupportFragmentManager());
    }

    public final void showOpenAccountResult(OpenAccount openAccount) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // Without stored user info there is nothing to base tips or navigation on, so the screen
        // closes.
        if (userInfo == null) {
            finish();
            return;
        }

        String tips = null;
        String btnText = null;
        if (withVip) {
            // For example, a withVip user who already has the VIP saving account gets the add-fund
            // tip and button; otherwise the user gets the upgrade tip and button.
            if (userInfo.isHasVipSa()) {
                tips = getString(R.string.finance_open_account_vip_transfer_tip);
                btnText = getString(R.string.finance_add_fund);
            } else {
                tips = getString(R.string.finance_open_account_vip_upgrade_tip);
                btnText = getString(R.string.finance_upgrade_now);
            }
        } else if (withNormalDialog) {
            // In this mode a null result shows nothing and leaves the screen open. A non-null
            // result shows a plain dialog with the account number, and that dialog's listener
            // receives this activity.
            if (openAccount != null) {
                SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
                builder.title = getString(R.string.finance_open_account_success_title);
                builder.message = getString(R.string.finance_open_account_tip, openAccount.accountNo);
                builder.positiveText = getString(R.string.common_ok);
                builder.messageGravity = 5;
                builder.cancelable = false;
                builder.listener = new OpenAccountDialogListener(this);
                builder.build().show();
            }
            return;
        } else {
            // Default mode leaves tips null and shows only the add-fund button.
            btnText = getString(R.string.finance_add_fund);
        }

        OpenAccountSuccessDialog dialog = new OpenAccountSuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putString("account_no", openAccount.accountNo);
        bundle.putString("tips", tips);
        bundle.putString("btn_txt", btnText);
        dialog.setArguments(bundle);

        // The button acts on the user info read when the result arrived, not on a fresh copy.
        dialog.listener = openAccountSuccessDialog -> navigateAfterSuccess(userInfo, openAccountSuccessDialog);
        // Dismissing the success dialog closes this screen, so closing it without pressing the
        // button ends the flow.
        dialog.onDismissListener = dialogInterface -> finish();
        dialog.showDialogSafely(getSupportFragmentManager());
    }

    public void navigateAfterSuccess(UserInfo userInfo, OpenAccountSuccessDialog dialog) {
        // The tracked element depends only on the VIP saving account state, even when withVip is
        // false.
        if (userInfo.isHasVipSa()) {
            new ClickEventBuilder().withPageId(pageId).withPageName(pageName).withElementId("101003").withElementName("立即转入").track2();
        } else {
            new ClickEventBuilder().withPageId(pageId).withPageName(pageName).withElementId("101006").withElementName("去升级VIP Saving account").track2();
        }

        // Only withVip users without the VIP saving account go to the upgrade screen; every other
        // path opens the add-fund web page.
        if (withVip) {
            if (userInfo.isHasVipSa()) {
                WebActivity.start(this, ApiPaths.addFundUrl, "");
            } else {
                OpenVipSaActivity.launch(this);
            }
        } else {
            WebActivity.start(this, ApiPaths.addFundUrl, "");
        }
        finish();
    }

    /**
     * Retry reruns openAccount() on the same view model, so success or another failure returns
     * through the observers set in onCreate; cancel closes the screen.
     */
    public final void showFailDialog(String msg) {

        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = getString(R.string.finance_failed);
        builder.message = msg;
        builder.negativeText = (getString(R.string.common_cancel));
        builder.positiveText = (getString(R.string.finance_retry));
        builder.messageGravity = 5;
        builder.cancelable = false;
        builder.listener = new MyDialogListener() {
            @Override
            public void onFirst() {
                new ClickEventBuilder().withPageId(pageId).withPageName(pageName).withElementId("101005").withElementName("Retry_开户失败").track2();
                viewModel.openAccount();
            }

            @Override
            public void onSecond() {
                new ClickEventBuilder().withPageId(pageId).withPageName(pageName).withElementId("101004").withElementName("Cancel_开户失败").track2();
                finish();
            }
        };
        builder.build().show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This end event pairs with the begin event in onResume, and both carry trackParams.
        new ScreenViewEventBuilder()
                .withPageId(pageId)
                .withPageName(pageName)
                .withViewType(EventType.END)
                .putAll(trackParams)
                .track2();
    }

    @Override
    public void onResume() {
        super.onResume();
        new ScreenViewEventBuilder()
                .withPageId(pageId)
                .withPageName(pageName)
                .withViewType(EventType.BEGIN)
                .putAll(trackParams)
                .track2();
    }
}
