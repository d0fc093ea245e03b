package openaccount.chosen.adapter;

import com.evdetec.finance.R;

import app.ui.adapter.ChildClickViewHolder;
import ui.expandable.adapter.c_2;

/**
 * 字符串选择adapter
 */

public class PlainStringAdapter extends c_2<String, ChildClickViewHolder> {
    public PlainStringAdapter() {
        super(R.layout.finance_item_dialog_chosen, null);
    }

    @Override
    public void i(final ChildClickViewHolder helper, final String item) {
        helper.j(R.id.txt_name, item);
        helper.e(R.id.radio, selectedPosition == helper.getLayoutPosition());
    }

    /**
     * Assigning this refreshes nothing, so rows change only when next bound. -1 leaves every radio
     * unchecked.
     */
    public int selectedPosition = -1;
}
