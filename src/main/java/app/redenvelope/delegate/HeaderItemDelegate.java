/*
 * Renders view type 0, the summary header with available, withdrawn and total amounts. The
 * withdraw button is enabled only when the available amount is above zero. A tap on the button
 * reaches onItemChildClick, which posts an AmountEvent carrying the available amount on RxBus.
 */
package app.redenvelope.delegate;

import app.bank.common.net.AppUtils;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdetec.promotion.R;
import com.evdetec.promotion.redenvelope.bean.WithdrawItem;

import app.redenvelope.event.AmountEvent;
import app.rx.bind.RxBus;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HeaderItemDelegate extends ItemProvider {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.promotion_item_redenvelope_header;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ChildClickViewHolder(v);
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        WithdrawItem withdrawItem = (WithdrawItem) data;

        // Read once so the same value drives both the displayed text and the enable check.
        double availableAmount = withdrawItem.getAvailableAmt();
        String availableAmountStr = AppUtils.formatNumber(availableAmount, true);
        holder.setText(R.id.tv_withdrawal_amount, availableAmountStr);
        holder.setText(R.id.tv_withdrawal_record_amount, AppUtils.formatNumber(withdrawItem.getWithdrawnAmt(), true));
        holder.setText(R.id.tv_withdraw_total_amount, AppUtils.formatNumber(withdrawItem.getTotalPacketAmt(), true));
        // Registering the button as a child-click view routes its taps to onItemChildClick below.
        holder.addChildClickViewIds(R.id.tv_withdraw_btn);

        // Strictly positive: 0.0 disables the button, 0.01 enables it, and any negative value
        // disables it.
        boolean enableWithdraw = availableAmount > 0;

        //可提现
        holder.setEnabled(R.id.tv_withdraw_btn, enableWithdraw);

        // Enabled uses a color resource; disabled uses a fixed ARGB color string parsed on each
        // bind.
        holder.setTextColor(R.id.tv_withdraw_btn, enableWithdraw ? ContextCompat.getColor(mContext, R.color.common_color_333333) : Color.parseColor("#8f333333"));
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        WithdrawItem withdrawItem = (WithdrawItem) data;
        // Posts the available amount from the bound item at tap time; subscribers on RxBus do the
        // withdrawal handling.
        RxBus.post(new AmountEvent(withdrawItem.getAvailableAmt()));
        // Returning true reports the child click as handled.
        return true;
    }
}
