/*
 * Renders a mixed transaction history list with three row kinds: date headers, simple in/out
 * records, and detailed records titled by transaction type. Each row is bound by reading the
 * adapter's view type for the holder's position and casting the item to the matching bean. It then
 * fills text views with formatted dates, signed amounts and a transaction-id line built from a
 * format string.
 */
package app.finance.history.adapter;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;

import com.evdetec.finance.R;
import com.evdetec.finance.history.bean.CoreHistoryItem;
import com.evdetec.finance.history.bean.HistoryItem;
import com.evdetec.finance.history.bean.TimeHeader;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryAdapter extends f.j.a.a.a.a<MultiItemEntity, ChildClickViewHolder> {
  /**
   * These codes must match the item types the entities report, because each code picks both the
   * layout registered in the constructor and the cast in convert.
   */
  private static final int ITEM_TIME = 0;
  private static final int ITEM_RECORD = 1;
  private static final int ITEM_CORE = 2;

  public HistoryAdapter() {
    super(null);
    addItemType(ITEM_TIME, R.layout.finance_item_history_time_header);
    addItemType(ITEM_RECORD, R.layout.finance_item_history_record);
    addItemType(ITEM_CORE, R.layout.finance_item_history_core);
  }

  @Override
  public void convert(ChildClickViewHolder baseHolder, MultiItemEntity data) {
    final ChildClickViewHolder holder = (ChildClickViewHolder) baseHolder;
    MultiItemEntity item = (MultiItemEntity) data;

    int position = holder.getLayoutPosition();
    // The type comes from the position, not from the item itself, and each branch casts to one
    // bean class. An entity whose type code and class disagree therefore throws ClassCastException
    // here.
    int itemViewType = getItemViewType(position);
    switch (itemViewType) {
      case ITEM_TIME:
        TimeHeader header = (TimeHeader) item;
        holder.setText(R.id.txt_time,
                AppUtils.formatDateByStyle(header.time, R.string.common_date_format));
        break;
      case ITEM_RECORD:
        HistoryItem historyItem = (HistoryItem) item;
        int streamType = historyItem.streamType;
        // Stream type 2 is shown as outgoing and 1 as incoming. Any other value sets an empty
        // title, so text from a recycled row is not left behind.
        if (2 == streamType) {
          holder.setText(R.id.txt_title, R.string.finance_history_out);
        } else if (1 == streamType) {
          holder.setText(R.id.txt_title, R.string.finance_history_in);
        } else {
          holder.setText(R.id.txt_title, "");
        }
        holder.setText(R.id.txt_amount, AppUtils.formatSignedMoney(historyItem.amount));
        holder.setText(R.id.txt_transfer_id,
                mContext.getString(R.string.finance_history_trans_id_format, historyItem.traxId));
        break;
      case ITEM_CORE:
        CoreHistoryItem coreHistoryItem = (CoreHistoryItem) item;
        String title = "";
        // Codes 1 to 15 and 17 each map to their own title; 16 and any unlisted code fall to the
        // generic other title.
        switch (coreHistoryItem.transactionType) {
          case 1:
            title = mContext.getString(R.string.finance_history_open_deposit);
            break;
          case 2:
            title = mContext.getString(R.string.finance_history_due_deposit);
            break;
          case 3:
            title = mContext.getString(R.string.finance_history_payment);
            break;
          case 4:
            title = mContext.getString(R.string.finance_history_strike);
            break;
          case 5:
            title = mContext.getString(R.string.finance_history_interest);
            break;
          case 6:
            String rp6 = "";
            // Only the last four characters of the paying account are shown, so 1234567890 gives
            // 7890, while an account of four or fewer characters is shown whole. A null or empty
            // account gives an empty part.
            if (!TextUtils.isEmpty(coreHistoryItem.paymentAccount)) {
              rp6 = coreHistoryItem.paymentAccount.length() > 4 ?
                      coreHistoryItem.paymentAccount.substring(coreHistoryItem.paymentAccount.length() - 4)
                      : coreHistoryItem.paymentAccount;
            }
            String payer = "";
            // Payer names over ten characters are cut to ten plus an ellipsis, so a 14-character
            // name shows its first 10 characters and then three dots.
            if (!TextUtils.isEmpty(coreHistoryItem.payer)) {
              payer = coreHistoryItem.payer.length() > 10
                      ? coreHistoryItem.payer.substring(0, 10) + "..." : coreHistoryItem.payer;
            }
            // The format receives the payer first and the account tail second.
            title = mContext.getString(R.string.finance_history_transfer_in, payer, rp6);
            break;
          case 7:
            String rp7 = "";
            // Applies the same last-four trimming as the incoming case, this time to the payee
            // account.
            if (!TextUtils.isEmpty(coreHistoryItem.payeeAccount)) {
              rp7 = coreHistoryItem.payeeAccount.length() > 4 ?
                      coreHistoryItem.payeeAccount.substring(coreHistoryItem.payeeAccount.length() - 4)
                      : coreHistoryItem.payeeAccount;
            }
            String payee = "";
            // Payee names get the same ten-character cut.
            if (!TextUtils.isEmpty(coreHistoryItem.payeeName)) {
              payee = coreHistoryItem.payeeName.length() > 10
                      ? coreHistoryItem.payeeName.substring(0, 10) + "..." : coreHistoryItem.payeeName;
            }
            title = mContext.getString(R.string.finance_history_transfer_out, payee, rp7);
            break;
          case 8:
            title = mContext.getString(R.string.finance_atm_in);
            break;
          case 9:
            title = mContext.getString(R.string.finance_atm_out);
            break;
          case 10:
            title = mContext.getString(R.string.finance_income_tax);
            break;
          case 11:
            title = mContext.getString(R.string.finance_angpao);
            break;
          case 12:
            title = mContext.getString(R.string.finance_fee_name);
            break;
          case 13:
            title = mContext.getString(R.string.finance_va_payment);
            break;
          case 14:
            title = mContext.getString(R.string.finance_pay_qris_payment);
            break;
          case 15:
            title = mContext.getString(R.string.finance_pay_qris_refund);
            break;
          case 17:
            title = mContext.getString(R.string.finance_top_up);
            break;
          default:
            title = mContext.getString(R.string.finance_history_other);
            break;
        }

        holder.setText(R.id.txt_title, title);
        // Core rows show date and time, while header rows use the date-only format.
        holder.setText(R.id.txt_time, AppUtils.formatDateByStyle(coreHistoryItem.transactionTime,
                R.string.common_date_format_time));
        holder.setText(R.id.txt_amount, AppUtils.formatSignedMoney(coreHistoryItem.amount));
        holder.setText(R.id.txt_transfer_id,
                mContext.getString(R.string.finance_history_trans_id_format, coreHistoryItem.traxId));
        // Status 2 alone decides the error tip's visibility; every other status value is treated
        // the same way.
        holder.setGone(R.id.txt_error_tip, coreHistoryItem.transactionStatus == 2);
        break;

      default:
        break;
    }

  }
}
