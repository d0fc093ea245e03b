/*
 * Binds transfer history as month header rows followed by record rows, choosing each row's content
 * by its view type and entity class. A record row shows the masked receiver account, formatted
 * amount, submit time, and status text and colour. Its icon is chosen from the account type. A
 * month header shows only its formatted date.
 */
package finance.transfer.adapter;

import app.bank.common.net.AppUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.TransferRecord;
import com.evdetec.finance.transfer.bean.TransferTimer;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import ui.expandable.adapter.ExpandableMultiItemAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TransferRecordAdapter extends ExpandableMultiItemAdapter {

    private static final int ITEM_RECORD = 1;
    private static final int ITEM_MONTH = 2;

    public TransferRecordAdapter() {
        super(null);
        bindItemLayout(ITEM_RECORD, R.layout.finance_item_transfer_record);
        bindItemLayout(ITEM_MONTH, R.layout.finance_item_transfer_record_header);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ChildClickViewHolder helper = (ChildClickViewHolder) holder;
        MultiItemEntity expandableItem = (MultiItemEntity) item;

        // The type is read back from the adapter by layout position, and the entity class is
        // checked as well, so a record row is bound only when both agree.
        int type = getItemViewType(helper.getLayoutPosition());
        if (type == ITEM_RECORD && expandableItem instanceof TransferRecord) {
            TransferRecord transferRecord = (TransferRecord) expandableItem;
            helper.setText(R.id.txt_transfer_account, mContext.getString(R.string.finance_transfer_to_format,
                    AppUtils.maskAccountNumber(transferRecord.receiverAccount)));
            helper.setText(R.id.txt_amount, AppUtils.formatMoney(transferRecord.transferAmount));
            helper.setText(R.id.txt_time, AppUtils.formatDateByStyle(transferRecord.submitTime,
                    R.string.common_date_format_time));

            // Status 1 shows success and 2 shows failure; every other value, including 0, shows
            // processing.
            helper.setTextRes(R.id.txt_status, 1 == transferRecord.traxStatus ? R.string.common_success :
                    2 == transferRecord.traxStatus? R.string.common_fail : R.string.finance_transfer_processing);

            // Only status 0 gets the common_1c75fb colour; success, failure and any other status
            // share common_color_999999.
            helper.setTextColor(R.id.txt_status, ContextCompat.getColor(transferRecord.traxStatus == 0 ?
                    mContext : mContext , transferRecord.traxStatus == 0 ?
                    R.color.common_1c75fb : R.color.common_color_999999));
            // account type 2: phone number
            if (transferRecord.receiverAccountType == 2) {
                ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(R.drawable.finance_icon_transfer_home_phone);
            } else {
                ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(R.drawable.finance_icon_transfer_home_card);

            }
        } else if (expandableItem instanceof TransferTimer) {

            // Header rows format their time with the date-only pattern, while record rows above
            // use the date-with-time pattern.
            helper.setText(R.id.txt_time, AppUtils.formatDateByStyle(((TransferTimer) expandableItem).time,
                    R.string.common_date_format));
        }

    }
}
