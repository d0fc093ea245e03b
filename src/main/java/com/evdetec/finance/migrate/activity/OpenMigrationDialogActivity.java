/*
 * Runs a balance migration from one account to another, first opening a new account when needed.
 * onCreate reads the accounts and source page from the intent, wires LiveData observers on two
 * view models, then either shows the migration dialog at once or asks for consent to open an
 * account; a successful opening stores the new account number and shows the migration dialog.
 * Confirming an amount submits the transfer, whose result or error comes back through the
 * observers as a result dialog or a failure dialog. Analytics events are sent for page views and
 * button clicks throughout.
 */
package com.evdetec.finance.migrate.activity;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import androidx.lifecycle.ViewModelProvider;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.commom.event.EventType;
import com.evdetec.finance.R;
import com.evdetec.finance.migrate.dialog.MigrationDialog;
import com.evdetec.finance.transfer.bean.TransferId;
import com.evdetec.finance.vip.dialog.RequestAuthDialog;
import com.evdetec.login.export.entity.UserInfo;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.finance.migrate.dialog.MigrateDialogConfirmListener;
import app.finance.migrate.dialog.MigrateDialogFinishListener;
import app.finance.migrate.viewmodel.AccountMigrationViewModel;
import f.i.b.n.viewmodel.OpenAccountViewModel;
import app.init.ConfigAwareWrapper;
import app.locale.LocaleManager;
import app.widget.dialog.SimpleDialog;

public class OpenMigrationDialogActivity extends AppCompatActivity {

    /**
     * Source account from the intent extra; its accountNo is the transfer source in
     * submitTransfer.
     */
    public AccountInfo fromAccount;

    /**
     * Target account from the intent; when null, toAccountNo from a newly opened account takes its
     * place.
     */
    public AccountInfo toAccount;

    public OpenAccountViewModel openAccountViewModel;

    public AccountMigrationViewModel migrationViewModel;

    /**
     * Set only by the openAccount observer, and read only where toAccount is null.
     */
    public String toAccountNo;

    /**
     * Amount last confirmed in the migration dialog, kept so the success message can show it.
     */
    public double migrateAmount;

    public String sourcePage;

    /**
     * Starts the activity with both accounts and the source page id as extras, under the same keys
     * onCreate reads back.
     */
    public static void launch(Context context, String sourcePageId, AccountInfo fromAccount, AccountInfo toAccount) {
        Intent intent = new Intent(context, OpenMigrationDialogActivity.class);
        intent.putExtra("from_account", fromAccount);
        intent.putExtra("to_account", toAccount);
        intent.putExtra("source_page", sourcePageId);
        context.startActivity(intent);
    }

    /**
     * Wraps the base context before the activity uses it, so resource lookups for this activity go
     * through ConfigAwareWrapper.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(new ConfigAwareWrapper(base));
    }

    /**
     * Applies the centre exit animation after every finish, including those triggered from
     * dialogs; overridePendingTransition has to follow the finish call to take effect.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.dialog_enter_center, R.anim.dialog_exit_center);
    }

    /**
     * Updates the locale manager before the superclass handles the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LocaleManager.getInstance().updateLocale(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent there are no accounts to migrate, so the activity closes at once.
        if (intent == null) {
            finish();
            return;
        }

        fromAccount = intent.getParcelableExtra("from_account");
        toAccount = intent.getParcelableExtra("to_account");
        sourcePage = intent.getStringExtra("source_page");

        // Observers are registered here, before any request starts, so results from openAccount
        // and submitTransfer reach this activity; LiveData delivers them only while the activity
        // is at least started.
        openAccountViewModel = new ViewModelProvider(this).get(OpenAccountViewModel.class);
        openAccountViewModel.openAccount.observe(this, category -> {
            // Stores the opened account's number and shows the migration dialog;
            // showMigrationDialog uses this number only when toAccount is null.
            toAccountNo = category.accountNo;
            ToastUtils.show(R.string.finance_open_migrate_tip);
            showMigrationDialog();
        });
        // Account-opening errors go to a retry or cancel dialog, while transfer errors below use
        // showFailureDialog.
        openAccountViewModel.errorLiveData.observe(this, this::showOpenAccountFailure);

        migrationViewModel = new ViewModelProvider(this).get(AccountMigrationViewModel.class);
        migrationViewModel.transferEvent.observe(this, this::onMigrationResult);
        migrationViewModel.errorLiveData.observe(this, this::showFailureDialog);

        // Without user info the activity ends before any dialog is shown.
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo == null) {
            finish();
            return;
        }

        // Goes straight to migration only when a target number exists, the user has a current
        // account and the channel type is not CBS. Because toAccountNo is still unset at this
        // point, a null toAccount always takes the consent branch below.
        if (!TextUtils.isEmpty(toAccount==null?toAccountNo:toAccount.accountNo) && userInfo.isHasCurrentAccount() && !"CBS".equals(userInfo.getChnlType())) {
            showMigrationDialog();
        } else {
            String tip = getString(R.string.finance_open_account_request_auth_tip);
            // Consent dialog: agree starts account opening and logs the click, ignore logs the
            // click and finishes; its dismiss listener logs the END of page 201, paired with the
            // BEGIN logged right after it is shown.
            RequestAuthDialog dialog = RequestAuthDialog.newInstance(tip, false);
            dialog.listener = new RequestAuthDialog.OnAuthListener() {
                @Override
                public void onAgree(RequestAuthDialog dialog) {
                    openAccountViewModel.openAccount();

                    new ClickEventBuilder()
                            .withPageId("201")
                            .withPageName("New_Account_Opening_Dialogue")
                            .withElementId("201002")
                            .withElementName("agree_button")
                            .track2();
                }

                @Override
                public void onIgnore(RequestAuthDialog dialog) {
                    new ClickEventBuilder()
                            .withPageId("201")
                            .withPageName("New_Account_Opening_Dialogue")
                            .withElementId("201001")
                            .withElementName("cancel_button")
                            .track2();

                    finish();
                }
            };
            dialog.dismissListener = dialog1 -> new ScreenViewEventBuilder()
                    .withPageId("201")
                    .withPageName("New_Account_Opening_Dialogue")
                    .withViewType(EventType.END)
                    .put("source_page_id", sourcePage)
                    .track2();
            dialog.showDialogSafely(getSupportFragmentManager());

            new ScreenViewEventBuilder()
                    .withPageId("201")
                    .withPageName("New_Account_Opening_Dialogue")
                    .withViewType(EventType.BEGIN)
                    .put("source_page_id", sourcePage)
                    .track2();

        }
    }

    /**
     * Builds a non-cancelable MigrationDialog with the source account and the target number as
     * arguments. Close finishes the activity; confirming an amount stores it in migrateAmount and
     * submits the transfer to the same target, taken from toAccount first and from toAccountNo
     * otherwise.
     */
    public final void showMigrationDialog() {

        AccountInfo fromAccount = this.fromAccount;
        String toAccountNo = toAccount == null ? this.toAccountNo : toAccount.accountNo;

        MigrationDialog dialog = new MigrationDialog();
        dialog.setCancelable(false);
        Bundle args = new Bundle();
        args.putParcelable("from_account", fromAccount);
        args.putString("to_account", toAccountNo);
        dialog.setArguments(args);
        dialog.closeListener = v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        dialog.amountConfirmListener = total -> {
            this.migrateAmount = total;
            migrationViewModel.submitTransfer(this.fromAccount.accountNo, toAccount == null ? OpenMigrationDialogActivity.this.toAccountNo : toAccount.accountNo, total);
        };
        dialog.showDialogSafely(getSupportFragmentManager());
    }

    /**
     * Chooses the follow-up dialog from transState: an empty value shows the success dialog with
     * the confirmed amount, any other value shows a non-cancelable processing notice.
     */
    public void onMigrationResult(TransferId obj) {
        if (TextUtils.isEmpty(obj.transState)) {
            // The amount shown comes from migrateAmount, the value confirmed in the dialog and
            // formatted by AppUtils, not from the transfer response.
            String amount = getString(R.string.finance_migration_amount, AppUtils.formatMoney(migrateAmount));
            Spanned html = HtmlCompat.fromHtml(amount, 63);

            SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
            builder.title = getString(R.string.finance_migration_success);
            builder.message = html;
            builder.messageGravity = 3;
            builder.positiveText = getString(R.string.common_ok);
            builder.dialogType = 5;
            builder.listener = new MigrateDialogConfirmListener(this);
            builder.build().show();
        } else {
            SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
            builder.title = getString(R.string.finance_processing);
            builder.message = getString(R.string.finance_migration_handle_hint);
            builder.positiveText = getString(R.string.common_ok);
            builder.dialogType = 5;
            builder.cancelable = false;
            builder.listener = new MigrateDialogFinishListener(this);
            builder.build().show();
        }
    }

    /**
     * Static wrapper around showMigrationDialog; the retry action of showFailureDialog calls it to
     * reopen the amount dialog.
     */
    public static void reshowMigrationDialog(OpenMigrationDialogActivity activity) {
        activity.showMigrationDialog();
    }

    /**
     * Shown for transfer errors with the server message: onFirst logs the retry click and reopens
     * the migration dialog, onSecond logs the cancel click and finishes the activity.
     */
    public final void showFailureDialog(String failureMessage) {
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = getString(R.string.finance_failed);
        builder.message = failureMessage;
        builder.negativeText = getString(R.string.common_cancel);
        builder.positiveText = getString(R.string.finance_retry);
        builder.dialogType = 5;
        builder.cancelable = false;
        builder.listener = new MyDialogListener() {
            @Override
            public void onFirst() {
                new ClickEventBuilder()
                        .withPageId("202")
                        .withPageName("Balance_Migration_Dialogue")
                        .withElementId("202006")
                        .withElementName("try_again_button")
                        .track2();

                reshowMigrationDialog(OpenMigrationDialogActivity.this);
            }

            @Override
            public void onSecond() {
                new ClickEventBuilder()
                        .withPageId("202")
                        .withPageName("Balance_Migration_Dialogue")
                        .withElementId("202005")
                        .withElementName("cancel_button")
                        .track2();

                OpenMigrationDialogActivity.this.finish();
            }
        };
        builder.build().show();
    }

    /**
     * Same layout as showFailureDialog but for account opening: onFirst calls openAccount again,
     * whose outcome comes back through the same two observers, and onSecond finishes the activity.
     */
    public final void showOpenAccountFailure(String failureMessage) {
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = getString(R.string.finance_failed);
        builder.message = failureMessage;
        builder.negativeText = getString(R.string.common_cancel);
        builder.positiveText = getString(R.string.finance_retry);
        builder.dialogType = 5;
        builder.cancelable = false;
        builder.listener = new MyDialogListener() {
            @Override
            public void onFirst() {
                openAccountViewModel.openAccount();

                new ClickEventBuilder()
                        .withPageId("201")
                        .withPageName("New_Account_Opening_Dialogue")
                        .withElementId("201004")
                        .withElementName("try_again_button")
                        .track2();
            }

            @Override
            public void onSecond() {
                new ClickEventBuilder()
                        .withPageId("201")
                        .withPageName("New_Account_Opening_Dialogue")
                        .withElementId("201003")
                        .withElementName("cancel_button")
                        .track2();

                OpenMigrationDialogActivity.this.finish();
            }
        };
        builder.build().show();
    }

    /**
     * The END event for page 202 on each pause pairs with the BEGIN event in onResume, so each
     * visible span of the activity is logged separately.
     */
    @Override
    public void onPause() {
        super.onPause();
        new ScreenViewEventBuilder()
                .withPageId("202")
                .withPageName("Balance_Migration_Dialogue")
                .withViewType(EventType.END)
                .put("source_page_id", sourcePage)
                .track2();
    }

    @Override
    public void onResume() {
        super.onResume();
        new ScreenViewEventBuilder()
                .withPageId("202")
                .withPageName("Balance_Migration_Dialogue")
                .withViewType(EventType.BEGIN)
                .put("source_page_id", sourcePage)
                .track2();
    }
}
