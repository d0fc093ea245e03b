/*
 * Binds the beneficiary list on the transfer home screen, one row per BeneficiaryBean. Each row
 * shows the receiver's initials and full name, bank and account, with a leading drawable chosen
 * from the account type. A divider line is hidden on the last row, and a separate icon is shown
 * when the bean reports isBnc.
 */
package finance.transfer.adapter;

import app.bank.common.net.AppUtils;
import android.widget.TextView;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.BeneficiaryBean;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TransferHomeAdapter extends BaseQuickAdapter<BeneficiaryBean, ChildClickViewHolder> {

    public TransferHomeAdapter() {
        super(R.layout.finance_item_transfer_home, null);
    }

    @Override
    public void convert(ChildClickViewHolder helper, BeneficiaryBean item) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        BeneficiaryBean beneficiaryBean = (BeneficiaryBean) item;
        final String receiverName = beneficiaryBean.getReceiverName();
        // Hides the divider under the final row only; the check uses the position at bind time, so
        // rows bound earlier keep whatever visibility they were given then.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }
        // tv_transfer_name holds the initials badge and tv_transfer_name_full the complete name.
        holder.setText(R.id.tv_transfer_name, AppUtils.getInitials(receiverName));
        holder.setText(R.id.tv_transfer_name_full, receiverName);
        holder.setText(R.id.tv_transfer_bank, beneficiaryBean.getReceiverBankName());
        holder.setText(R.id.tv_transfer_number, beneficiaryBean.getReceiverAccount());

        // account type 1: bank card, 2: phone number
        if (1 == beneficiaryBean.getReceiverAccountType()) {
            ((TextView) holder.getView(R.id.tv_transfer_number))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.finance_icon_transfer_home_card,
                            0, 0, 0);
        } else if (2 == beneficiaryBean.getReceiverAccountType()) {
            ((TextView) holder.getView(R.id.tv_transfer_number))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.finance_icon_transfer_home_phone,
                            0, 0, 0);
        } else {
            ((TextView) holder.getView(R.id.tv_transfer_number))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // This icon depends only on isBnc, independent of the account-type drawable above.
        holder.setVisibleOrGone(R.id.iv_transfer_icon, beneficiaryBean.isBnc());
    }
}
