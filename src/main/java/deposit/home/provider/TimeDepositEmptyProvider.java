/*
 * Supplies view type 3, the empty-state row for time deposits, bound from a TimeDepositEmptyBean.
 * convert sets no data. It only registers the empty-state button as a child click target, so the
 * adapter's child click listener can react.
 */
package deposit.home.provider;

import android.view.View;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.TimeDepositEmptyBean;

import com.chad.library.adapter.base.BaseViewHolder;

public class TimeDepositEmptyProvider extends ItemProvider {

    @Override
    public int layout() {
        return R.layout.finance_time_deposit_empty_layout;
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        // Returns a ChildClickViewHolder because convert casts the holder to that type.
        return new ChildClickViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder vh, Object items, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) vh;
        TimeDepositEmptyBean bean = (TimeDepositEmptyBean) items;

        holder.addChildClickViewIds(R.id.finance_time_deposit_empty_button);
    }
}
