/*
 * Account-security screen listing PIN, login password, gesture lock, profile and transfer-limit
 * entries. Each click handler logs a click event with its own element id under the page set in
 * initViews, then opens the matching screen. The set and reset rows open PhoneVerifyActivity with
 * a type value. onResume re-reads the user info on every return and shows either the set row or
 * the reset row for PIN and for login password, so a change made on another screen appears when
 * the user comes back. The gesture entry opens its settings only after a login password exists;
 * otherwise it asks through a dialog.
 */
package com.evdetec.personal.activity;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;
import com.evdetec.personal.R2;

import app.analytics.event.ClickEventBuilder;
import app.common.CommonUtils;
import app.widget.dialog.SimpleDialog;
import app.ui.toolbar.ToolbarStyler;
import personal.ui.listener.AccountDialogListener;

public class AccountActivity extends BaseAppActivity<ToolbarStyler> {
    /**
     * The four view fields below are filled by AccountActivity_ViewBinding, and only their
     * visibility is switched, in onResume.
     */
    @BindView(R2.id.reset_pin_group)
    public View mGroupResetPin;

    @BindView(R2.id.set_pin_container)
    public View mGroupSetPin;

    @BindView(R2.id.reset_psw_group)
    public View mGroupResetPsw;

    @BindView(R2.id.set_psw_container)
    public View mGroupSetPsw;

    public static void launch(Context context) {
        CommonUtils.startActivity(context, AccountActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_account;
    }

    @Override
    public void initViews(View rootView) {
        // The click handlers below pass eventCategory and eventName as the page id and page name
        // of their events.
        setEventInfo("520", "Account_Security_Page");
        setTitle(getString(R.string.personal_title_account));
    }

    @OnClick(R2.id.set_pin_container)
    void toSetPinPage() {
        ClickEventBuilder eventBuilder = new ClickEventBuilder();
        eventBuilder.withPageId(eventCategory);
        // CommonUtils.trackClick takes a builder with only the page id set and supplies the page
        // name and element id and name. Other handlers build all four on the builder and call
        // track2 instead.
        CommonUtils.trackClick(eventBuilder, eventName, "520002", "set_PIN_button");
        // Set PIN and reset PIN both start PhoneVerifyActivity with 2, so that screen gets the
        // same type from either row.
        PhoneVerifyActivity.start(this, 2);
    }

    @OnClick(R2.id.set_psw_container)
    void toSetPswPage() {
        ClickEventBuilder eventBuilder = new ClickEventBuilder();
        eventBuilder.withPageId(eventCategory);
        CommonUtils.trackClick(eventBuilder, eventName, "520005", "set_login_password");
        // Setting the login password passes 8, while resetting it passes 3 in toResetPswPage.
        PhoneVerifyActivity.start(this, 8);
    }

    @OnClick(R2.id.personal_info_container)
    void toPersonalInfoPage() {
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("520001").withElementName("profile_information_button")
                .track2();
        PersonalInfoActivity.start(this);
    }

    @OnClick(R2.id.modify_pin_container)
    void toModifyPinPage() {
        ClickEventBuilder eventBuilder = new ClickEventBuilder();
        eventBuilder.withPageId(eventCategory);
        CommonUtils.trackClick(eventBuilder, eventName, "520003", "change_PIN_button");
        // Changing the PIN goes through PinVerifyActivity rather than phone verification, with the
        // localised modify-PIN text as its argument.
        PinVerifyActivity.startModify(this, getString(R.string.personal_modify_pin));
    }

    @OnClick(R2.id.reset_pin_container)
    void toResetPinPage() {
        ClickEventBuilder eventBuilder = new ClickEventBuilder();
        eventBuilder.withPageId(eventCategory);
        CommonUtils.trackClick(eventBuilder, eventName, "520004", "reset_PIN_button");
        PhoneVerifyActivity.start(this, 2);
    }

    @OnClick(R2.id.modify_psw_container)
    void toModifyPswPage() {
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("520006").withElementName("change_login_password")
                .track2();
        ModifyPswActivity.start(this);
    }

    @OnClick(R2.id.reset_psw_container)
    void toResetPswPage() {
        ClickEventBuilder eventBuilder = new ClickEventBuilder();
        eventBuilder.withPageId(eventCategory);
        CommonUtils.trackClick(eventBuilder, eventName, "520007", "reset_login_password");
        PhoneVerifyActivity.start(this, 3);
    }

    @OnClick(R2.id.ges_psw_container)
    void toGesturePsw() {
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("520008").withElementName("gesture_lock_button")
                .track2();
        // Gesture lock needs a login password. Without one, a dialog that cannot be cancelled
        // offers set-now and later, and AccountDialogListener handles the choice.
        if (AppUtils.getUserInfoService().getUserInfo().isHasSetLoginPwd()) {
            GesturePswSwitchActivity.start(this);
        } else {
            SimpleDialog.ConfirmDialogBuilder dialogBuilder = new SimpleDialog.ConfirmDialogBuilder();
            dialogBuilder.message = app.init.tracking.AppUtils.getString2(R.string.personal_gesture_set_tips);
            dialogBuilder.title = app.init.tracking.AppUtils.getString2(R.string.common_tips);
            dialogBuilder.positiveText = app.init.tracking.AppUtils.getString2(R.string.personal_set_now);
            dialogBuilder.negativeText = app.init.tracking.AppUtils.getString2(R.string.common_later);
            dialogBuilder.dialogType = 5;
            dialogBuilder.canceledOnTouchOutside = false;
            dialogBuilder.cancelable = false;
            dialogBuilder.listener = new AccountDialogListener(this);
            SimpleDialog tipDialog = dialogBuilder.build();
            tipDialog.show();
        }
    }

    @OnClick(R2.id.personal_bind_device_container)
    void toBindDevice() {
    }

    @OnClick(R2.id.personal_transfer_limit_container)
    void toTransferLimit() {
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("520009").withElementName("transfer_limit_button")
                .track2();
        // The transfer-limit screen is reached by its ARouter path string, not a class reference,
        // so that route must be registered for navigation to work.
        ARouter.getInstance().build("/finance/TransferLimitActivity").navigation(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so returning from a set or reset flow updates which rows are
        // visible.
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo == null) {
            // Without user info there is nothing to show, so the screen closes.
            finish();
        } else {
            // PIN rows appear only when isBindingCifAccount is true; then reset shows if a PIN
            // exists and set shows otherwise. For example, bound with no PIN shows mGroupSetPin
            // and hides mGroupResetPin; unbound hides both.
            if (userInfo.isBindingCifAccount()) {
                if (userInfo.isHasSetPin()) {
                    mGroupResetPin.setVisibility(View.VISIBLE);
                    mGroupSetPin.setVisibility(View.GONE);
                } else {
                    mGroupResetPin.setVisibility(View.GONE);
                    mGroupSetPin.setVisibility(View.VISIBLE);
                }
            } else {
                mGroupResetPin.setVisibility(View.GONE);
                mGroupSetPin.setVisibility(View.GONE);
            }
            // Password rows have no binding condition: exactly one of reset or set is visible,
            // chosen by isHasSetLoginPwd.
            if (userInfo.isHasSetLoginPwd()) {
                mGroupResetPsw.setVisibility(View.VISIBLE);
                mGroupSetPsw.setVisibility(View.GONE);
            } else {
                mGroupResetPsw.setVisibility(View.GONE);
                mGroupSetPsw.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back click is logged before super handles it, so the event is sent even though the
        // activity then closes.
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("520010").withElementName("back_button")
                .track2();
        super.onBackPressed();
    }
}
