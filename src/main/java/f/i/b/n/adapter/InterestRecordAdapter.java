package f.i.b.n.adapter;

import app.bank.common.net.AppUtils;
import android.content.Context;

import com.evdetec.common.widget.roundedimageview.RoundedImageView;
import com.evdetec.finance.R;
import com.evdetec.finance.vip.bean.InterestRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InterestRecordAdapter extends BaseQuickAdapter {

    /**
     * Pixel value computed once from 4dp; the same radius is used for every rounded corner.
     */
    public int cornerRadius;

    public InterestRecordAdapter(Context context) {
        super(R.layout.finance_item_neo_now_interest_records, null);
        cornerRadius = AppUtils.dp2px(context, 4.0F);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        InterestRecordBean bean = (InterestRecordBean) data;
        holder.setText(R.id.tv_amount, AppUtils.formatMoney(bean.getAmount()));
        holder.setText(R.id.tv_time, AppUtils.formatDateByMode(bean.getTransactionTime(), 1));

        int position = holder.getAdapterPosition();
        // Header views take the earliest adapter positions, so the first data row sits at index
        // getHeaderLayoutCount().
        if (position == getHeaderLayoutCount()) {
            // first item: round the top corners, and the bottom ones too when it is also the last item
            holder.setVisible(R.id.line, false);
            int bottomRadius = (position == getItemCount() - 1 && bean.isEnd()) ? cornerRadius : 0;
            ((RoundedImageView) holder.getView(R.id.iv_background)).setCornerRadius(cornerRadius, cornerRadius, bottomRadius, bottomRadius);
        } else if (position == getItemCount() - 1 && bean.isEnd()) {
            // last item: round the bottom corners
            holder.setVisible(R.id.line, true);
            ((RoundedImageView) holder.getView(R.id.iv_background)).setCornerRadius(0, 0, cornerRadius, cornerRadius);
        } else {
            // Rows are recycled, so every branch must set both the divider and the corners.
            // Otherwise a reused row keeps stale values.
            holder.setVisible(R.id.line, true);
            ((RoundedImageView) holder.getView(R.id.iv_background)).setCornerRadius(0, 0, 0, 0);
        }
    }
}
