/*
 * A bottom-sheet dialog that asks how much to move from a source account to a destination account
 * and hands the amount to a listener. Its arguments must hold a parcelable AccountInfo under
 * "from_account" and a non-empty string under "to_account", or the dialog dismisses itself before
 * wiring any views. Once they are present, onViewCreated shows both account numbers and the
 * formatted balance. It then checks every edit of the amount against that balance to switch the
 * confirm button and the error text. The caller must set amountConfirmListener before the user
 * confirms, because the field is only read when confirm is tapped.
 */
package com.evdetec.finance.migrate.dialog;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.ui.click.ThrottledClickListener;
import app.ui2.SimpleTextWatcher;
import app.ui.dialog.BaseBottomDialog;

import java.math.BigDecimal;

public class MigrationDialog extends BaseBottomDialog {

    @BindView(R.id.tv_transfer_from)
    public TextView txtFrom;
    @BindView(R.id.tv_transfer_to)
    public TextView txtTo;

    @BindView(R.id.edit_amount)
    public AmountInputView editAmount;

    @BindView(R.id.tv_all)
    public TextView txtAll;

    @BindView(R.id.txt_amount_error)
    public TextView txtAmountError;

    @BindView(R.id.txt_balance)
    public TextView txtBalance;

    @BindView(R.id.btn_confirm)
    public View btnConfirm;

    public String toAccount;
    public AccountInfo accountInfo;

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_migration;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.finance_balance_migration));

        // The dismiss and early return happen before any listener is attached, so a dialog without
        // arguments never reacts to input.
        Bundle args = getArguments();
        if (args == null) {
            dismiss();
            return;
        }

        accountInfo = args.getParcelable("from_account");
        toAccount = args.getString("to_account");

        // A missing source account or a null or empty destination account ends the dialog the same
        // way as missing arguments.
        if (accountInfo == null || TextUtils.isEmpty(toAccount)) {
            dismiss();
            return;
        }


        editAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Any failure to read the number is caught below, so a bad entry disables
                    // confirm instead of crashing the watcher.
                    double amount = editAmount.getInputNumber();
                    // With a balance of 100: 50 or exactly 100 enables confirm, 150 disables it
                    // and shows the error, and 0 or a negative value disables it without an error.
                    if (amount > 0 && amount <= accountInfo.accountBalance) {
                        btnConfirm.setEnabled(true);
                        txtAmountError.setVisibility(View.GONE);
                    } else if (amount > accountInfo.accountBalance) {
                        btnConfirm.setEnabled(false);
                        txtAmountError.setVisibility(View.VISIBLE);
                        txtAmountError.setText(getString(R.string.finance_transfer_error_input_amount));
                    } else {
                        btnConfirm.setEnabled(false);
                        txtAmountError.setVisibility(View.GONE);
                    }

                } catch (Throwable e) {
                    // On failure only the button changes, so an error message already shown stays
                    // visible.
                    btnConfirm.setEnabled(false);
                }
            }
        });

        new TextInputEvent()
                .withPageId("202")
                .withPageName("Balance_Migration_Dialogue")
                .withElementId("202002")
                .withElementName("amount_input")
                .attachFocusListener(editAmount);


        txtAll.setOnClickListener(v -> {

            // BigDecimal.valueOf goes through Double.toString, and toPlainString then writes the
            // value without exponent notation. Setting the text fires the watcher above, so the
            // full balance enables confirm by the same check.
            BigDecimal decimal = BigDecimal.valueOf(accountInfo.accountBalance);
            editAmount.setText(decimal.toPlainString());

            new ClickEventBuilder()
                    .withPageId("202")
                    .withPageName("Balance_Migration_Dialogue")
                    .withElementId("202001")
                    .withElementName("all_button")
                    .track2();
        });

        txtFrom.setText(accountInfo.accountNo);
        txtTo.setText(toAccount);
        btnConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                CommonUtils.trackClick("202", "Balance_Migration_Dialogue",
                        "202003", "confirm_button");

                // The dialog dismisses first and then reads the amount from the input field, so
                // the listener receives the value typed at tap time.
                dismiss();
                if (amountConfirmListener != null) {
                    amountConfirmListener.onAmountConfirm(editAmount.getInputNumber());
                }
            }
        });
        // The balance goes through AppUtils.formatMoney into the format string, which is then
        // parsed as HTML so markup in the resource is rendered.
        txtBalance.setText(HtmlCompat.fromHtml(getString(R.string.finance_balance_format,
                AppUtils.formatMoney(accountInfo.accountBalance)), 63));
    }

    /**
     * May stay null, in which case confirming only dismisses the dialog.
     */
    public AmountConfirmListener amountConfirmListener;


    /**
     * Receives the confirmed amount as a double, read from the input field after the dialog is
     * dismissed.
     */
    public interface AmountConfirmListener {
        void onAmountConfirm(double amount);
    }
}
