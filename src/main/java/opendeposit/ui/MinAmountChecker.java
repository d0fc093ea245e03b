/*
 * Runs when the amount keyboard is hidden. It corrects an amount below the product's starting
 * amount and shows a toast with the formatted minimum, then schedules an estimate with no delay
 * unless the activity reports an error.
 */
package opendeposit.ui;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import com.evdetec.finance.R;
import com.evdetec.finance.opendeposit.activity.OpenDepositActivity;
import com.evdetec.finance.opendeposit.bean.TimeDepositDetailBean;

import app.keyboard.KeyboardListener;

/**
 * 检查输入金额，低于起投金额时改为起投金额
 */
public class MinAmountChecker implements KeyboardListener {
    public final OpenDepositActivity activity;

    public MinAmountChecker(OpenDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void show() {

    }

    @Override
    public void onKeyboardHidden() {
        OpenDepositActivity activity = this.activity;
        double amount = activity.mAmountEditorView.getInputNumber();
        TimeDepositDetailBean depositDetail = activity.product;
        // For example, with a starting amount of 1000 and an input of 500, the editor is set to
        // 1000. With no product loaded, no check is made.
        if (depositDetail != null && depositDetail.getStartingAmount() > amount) {
            activity.mAmountEditorView.setInputNumber(activity.product.getStartingAmount());
            ToastUtils.show(app.init.tracking.AppUtils.getFormattedString(R.string.finance_min_investment_error, AppUtils.formatMoney(activity.product.getStartingAmount())));
        }
        if (!activity.hasError()) {
            // The estimate is requested even when no correction was made, as long as hasError is
            // false.
            activity.scheduleEstimate(0L);
        }
    }
}
