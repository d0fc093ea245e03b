/*
 * Supplies view type 7, inflating the deposit header layout into a ChildClickViewHolder. convert
 * only casts the holder and the DepositHeaderItem, so the row's content comes from the layout
 * itself.
 */
package deposit.home.provider;

import android.view.View;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositHeaderItem;

import com.chad.library.adapter.base.BaseViewHolder;

public class DepositHeaderProvider extends ItemProvider {

    @Override
    public int layout() {
        return R.layout.finance_item_deposit_header;
    }

    @Override
    public int viewType() {
        return 7;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        // Returns a ChildClickViewHolder because convert casts the holder to that type; a plain
        // BaseViewHolder would fail the cast.
        return new ChildClickViewHolder(v);
    }

    @Override
    public void convert(BaseViewHolder vh, Object items, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) vh;
        DepositHeaderItem item = (DepositHeaderItem) items;

    }
}
