/*
 * Binds a compact beneficiary list in the same row layout as the transfer home list. It shows
 * initials, full name, bank and account number. It differs in never touching the divider line and
 * in tying iv_transfer_icon to the account type instead of a separate flag.
 */
package finance.transfer.adapter;

import app.bank.common.net.AppUtils;
import android.widget.TextView;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.BeneficiaryBean;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TransferHomeBriefAdapter extends BaseQuickAdapter<BeneficiaryBean, ChildClickViewHolder> {

    public TransferHomeBriefAdapter() {
        super(R.layout.finance_item_transfer_home, null);
    }

    @Override
    public void convert(ChildClickViewHolder holder, BeneficiaryBean item) {
        ChildClickViewHolder helper = (ChildClickViewHolder) holder;
        BeneficiaryBean beneficiaryBean = (BeneficiaryBean) item;
        final String receiverName = beneficiaryBean.getReceiverName();
        // Initials go to the badge view and the unmodified name to the full-name view.
        helper.setText(R.id.tv_transfer_name, AppUtils.getInitials(receiverName));
        helper.setText(R.id.tv_transfer_name_full, receiverName);
        helper.setText(R.id.tv_transfer_bank, beneficiaryBean.getReceiverBankName());
        // Type 1 shows the card drawable, type 2 the phone drawable. Any other type clears the
        // drawable and hides iv_transfer_icon.
        helper.setText(R.id.tv_transfer_number, beneficiaryBean.getReceiverAccount());

        // account type 1: bank card, 2: phone number
        if (1 == beneficiaryBean.getReceiverAccountType()) {
            ((TextView) helper.getView(R.id.tv_transfer_number))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.finance_icon_transfer_home_card, 0, 0, 0);
            // Card accounts get the card drawable but no extra icon.
            helper.setVisible(R.id.iv_transfer_icon, false);
        } else if (2 == beneficiaryBean.getReceiverAccountType()) {
            ((TextView) helper.getView(R.id.tv_transfer_number))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.finance_icon_transfer_home_phone, 0, 0, 0);

            // Only phone-number accounts (type 2) show iv_transfer_icon.
            helper.setVisible(R.id.iv_transfer_icon, true);
        } else {
            ((TextView) helper.getView(R.id.tv_transfer_number))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            helper.setVisible(R.id.iv_transfer_icon, false);
        }
    }
}
