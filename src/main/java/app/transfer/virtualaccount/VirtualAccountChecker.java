/*
 * Checks the clipboard for a copied digit string and, when every condition holds, shows a confirm
 * dialog offering a transfer to that number. checkClipboardForAccount is the entry point. It
 * filters by activity type, login, account binding, length and the value last shown under
 * "clipboard_last", then builds a checker and calls run. The constructor logs a screen-view begin
 * and fills dialogConfig, and run builds and shows the dialog. The listener logs each click and
 * sends a confirmed user to login or to one of two transfer routes. On dismiss it logs the screen
 * end and calls showNext on the activity's PopManager.
 */
package app.transfer.virtualaccount;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvotix.commom.event.EventType;
import com.evdetec.common.pop.PopManager;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.activity.TransferVirtualAccountActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.widget.dialog.SimpleDialog;
import app.storage.MmkvStore;
import app.task.PriorityTask;

import java.util.regex.Pattern;

public class VirtualAccountChecker implements PriorityTask {
    /**
     * Filled by the constructor and read by run, which builds a new dialog from it on each call.
     */
    public SimpleDialog.ConfirmDialogBuilder dialogConfig;

    /**
     * The begin event is logged at construction, so a checker that is built but never run still
     * records it.
     */
    public VirtualAccountChecker(final AppCompatActivity activity, final String accountNo) {
        //VA_Check_Dialogue页面浏览
        ScreenViewEventBuilder screenViewEventBuilder = new ScreenViewEventBuilder();
        screenViewEventBuilder
                .withPageId("351")
                .withPageName("VA_Check_Dialogue")
                .withViewType(EventType.BEGIN)
                .track2();

        dialogConfig = new SimpleDialog.ConfirmDialogBuilder();
        // The account number is wrapped in angle brackets before formatting, so "12345678" appears
        // as "<12345678>".
        dialogConfig.message = app.init.tracking.AppUtils.getFormattedString(R.string.finance_transfer_tips, "<" + accountNo + ">");
        dialogConfig.title = app.init.tracking.AppUtils.getString2(R.string.finance_transfer_tips_title);
        dialogConfig.positiveText = app.init.tracking.AppUtils.getString2(R.string.finance_transfer_dialog_confirm);
        dialogConfig.negativeText = app.init.tracking.AppUtils.getString2(R.string.common_cancel);
        dialogConfig.delaySecond = 5;
        dialogConfig.cancelable = false;
        dialogConfig.canceledOnTouchOutside = false;

        dialogConfig.listener = new MyDialogListener() {
            @Override
            public void onDismiss() {
                super.onDismiss();

                //VA_Check_Dialogue页面退出
                ScreenViewEventBuilder screenViewEventBuilder = new ScreenViewEventBuilder();
                screenViewEventBuilder.withPageId("351").withPageName("VA_Check_Dialogue").withViewType(EventType.END).track2();

                // Called after the end event, so the next pop is requested only once this dialog
                // has closed.
                PopManager.getInstance(activity).showNext();
            }

            @Override
            public void onFirst() {
                //VA_Check_Dialogue页面确认点击
                new ClickEventBuilder().withPageId("351").withPageName("VA_Check_Dialogue").withElementId("351001").withElementName("confirm_button").track2();

                // A logged-out user is sent to login and nothing else happens; the transfer is not
                // resumed afterwards.
                if (!AppUtils.getUserInfoService().isLoggedIn()) {
                    AppUtils.getLoginService().openLoginPage(activity);
                    return;
                }

                // "8881234567890123" (16 characters, starting with 888) opens the VA route, while
                // "1234567890" opens the regular transfer route.
                if (accountNo.startsWith("888") && accountNo.length() >= 16 && accountNo.length() <= 32) {
                    ARouter.getInstance().build("/finance/TransferVA").withString("acctNo", accountNo).navigation(activity);
                } else {
                    ARouter.getInstance().build("/finance/Transfer").withString("acctNo", accountNo).navigation(activity);
                }
            }

            @Override
            public void onSecond() {
                //VA_Check_Dialogue页面取消点击
                new ClickEventBuilder().withPageId("351").withPageName("VA_Check_Dialogue").withElementId("351002").withElementName("cancel_button").track2();
            }
        };
    }

    public static void checkClipboardForAccount(Activity activity) {
        // Non-AppCompatActivity screens are skipped because the checker is built with a cast to
        // AppCompatActivity.
        if (!(activity instanceof AppCompatActivity)) return;
        CharSequence desc = "";
        // Only the text of the first clip item is used, and any exception while reading the
        // clipboard ends the check silently.
        try {
            ClipboardManager cmb = (ClipboardManager) AppContext.context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cmb.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                desc = item.getText();
            }
        } catch (Exception e) {
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            return;
        }

        // With ^ and $ this matches the whole string, and an optional leading minus is allowed, so
        // "-12345678" passes and is kept with the sign.
        if (Pattern.compile("^-?[0-9]+$").matcher(desc.toString()).find()) {
            String accountNo = desc.toString();
            // No prompt appears on the VA transfer screen itself, for users who are not logged in,
            // or for users without a bound account.
            if (activity instanceof TransferVirtualAccountActivity) {
                return;
            } else if (!AppUtils.getUserInfoService().isLoggedIn()) {
                return;
            } else if (!AppUtils.getUserInfoService().getUserInfo().isBindingCifAccount()) {
                return;
            } else {
                // The range is inclusive: 7 characters are rejected and 8 to 35 are accepted,
                // counting a leading minus.
                boolean isValid = (accountNo.length() >= 8 && accountNo.length() <= 35);
                if (!isValid) return;

                String lastAccountNo = MmkvStore.getString("clipboard_last", "");
                // The same copied value prompts only once, until a different value has been shown.
                if (accountNo.equals(lastAccountNo)) return;
                VirtualAccountChecker checker = new VirtualAccountChecker((AppCompatActivity) activity, accountNo);
                checker.run();

                // Saved right after the dialog is shown, so a cancelled prompt is not shown again
                // for that value.
                MmkvStore.putString("clipboard_last", accountNo);
            }
        }
    }


    @Override
    public void run() {
        dialogConfig.build().show();
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
