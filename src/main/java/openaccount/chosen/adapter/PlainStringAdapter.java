/*
 * Shows plain strings as rows with a radio button checked only at selectedPosition. That field
 * starts at -1, so no row is checked. This class has no setter for it, so callers set it and
 * refresh rows themselves.
 */
package openaccount.chosen.adapter;

import com.evdetec.finance.R;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 字符串选择adapter
 */

public class PlainStringAdapter extends BaseQuickAdapter<String, ChildClickViewHolder> {
    public PlainStringAdapter() {
        super(R.layout.finance_item_dialog_chosen, null);
    }

    @Override
    public void convert(final ChildClickViewHolder helper, final String item) {
        helper.setText(R.id.txt_name, item);
        helper.setChecked(R.id.radio, selectedPosition == helper.getLayoutPosition());
    }

    public int selectedPosition = -1;
}
