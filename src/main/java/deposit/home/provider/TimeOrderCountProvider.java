/*
 * Binds the view-type 5 order-count row from a TimeOrderCountItemBean. It writes the bean's total
 * into tv_count and registers the paid-orders view for the adapter's click listener.
 */
package deposit.home.provider;

import android.view.View;

import app.ui.adapter.ItemProvider;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.TimeOrderCountItemBean;

import com.chad.library.adapter.base.BaseViewHolder;

public class TimeOrderCountProvider extends ItemProvider {

    @Override
    public int layout() {
        return R.layout.finance_time_deposit_item_order_count_layout;
    }

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        // A plain BaseViewHolder is enough, since convert uses only setText and addOnClickListener
        // on it.
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder vh, Object items, int position) {
        TimeOrderCountItemBean bean = (TimeOrderCountItemBean) items;
        vh.setText(R.id.tv_count, bean.total);

        vh.addOnClickListener(R.id.finance_deposit_time_paid);
    }
}
