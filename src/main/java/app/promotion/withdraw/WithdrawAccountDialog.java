/*
 * Bottom dialog that shows a withdrawal amount and, on confirm, stores the chosen account number
 * and broadcasts the amount and account over RxBus. Both values come from the arguments Bundle.
 * Without the Bundle or an account number, the dialog dismisses itself before any click is wired.
 */
package app.promotion.withdraw;

import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evdetec.promotion.R;

import app.analytics.event.ClickEventBuilder;
import app.redenvelope.event.AmountMessageEvent;
import app.rx.bind.RxBus;
import app.storage.MmkvStore;
import app.ui.dialog.BaseBottomDialog;

public class WithdrawAccountDialog extends BaseBottomDialog {

    @Override
    public int getContentLayoutId() {
        return R.layout.promotion_dialog_item_withdraw;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageInfo("552", "draw_account_pick");
        // Outside touches are ignored, so tapping the backdrop does not dismiss the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        setTitle(app.init.tracking.AppUtils.getString2(R.string.promotion_withdraw_dialog_title));
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        } else {
            // Bundle.getDouble returns 0.0 when the key is absent, so a missing amount shows as
            // zero rather than closing the dialog.
            double amount = bundle.getDouble("key_withdraw_amount");
            String accountNo = bundle.getString("key_promotion_withdraw_accountno");
            if (TextUtils.isEmpty(accountNo)) {
                dismiss();
                return;

            }
            ((TextView) view.findViewById(R.id.tv_amount_num)).setText(AppUtils.formatMoney(amount));
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ClickEventBuilder().withPageId(pageName).withPageName(pageParam).withElementId("552001").withElementName("confirm").track2();
                    confirmWithdraw(WithdrawAccountDialog.this, amount, accountNo);
                }
            });
        }
    }

    public static void confirmWithdraw(WithdrawAccountDialog dialog, double amount, String accountNo) {
        // The account number is saved under the same key the Bundle uses, before the event is
        // posted and the dialog closes.
        MmkvStore.putString("key_promotion_withdraw_accountno", accountNo);
        RxBus.post(new AmountMessageEvent(amount, accountNo));
        dialog.dismiss();
    }
}
