/*
 * Lists bank cities by cityName as text rows, coloring the row whose layout position equals
 * selectedPosition with common_f7a700 and every other row with common_color_333333.
 */
package openaccount.chosen.adapter;

import androidx.core.content.ContextCompat;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.BankCityBean;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BankCityAdapter extends BaseQuickAdapter<BankCityBean, ChildClickViewHolder> {

    public BankCityAdapter() {
        super(R.layout.finance_item_address_chosen, null);
    }


    @Override
    public void convert(final ChildClickViewHolder helper, final BankCityBean item) {
        helper.setText(R.id.text, item.cityName);
        helper.setTextColor(R.id.text, ContextCompat.getColor(mContext, selectedPosition == helper.getLayoutPosition() ? R.color.common_f7a700 : R.color.common_color_333333));
    }

    /**
     * Starts at 0, so the first row is highlighted before any choice. Assigning it does not redraw
     * rows, so callers must notify the adapter.
     */
    public int selectedPosition = 0;
}
