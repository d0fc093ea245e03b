/*
 * Shows strings as radio rows. setSelectedPosition moves the check mark and refreshes only the two
 * affected rows instead of the whole list.
 */
package openaccount.chosen.adapter;

import com.evdetec.finance.R;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 字符串选择adapter
 */

public class StringChoiceAdapter extends BaseQuickAdapter<String, ChildClickViewHolder> {
    public StringChoiceAdapter() {
        super(R.layout.finance_item_dialog_chosen, null);
    }

    public void setSelectedPosition(final int selectedPosition) {
        // Negative positions are ignored, so this method cannot clear a selection once one is
        // made.
        if (selectedPosition < 0) {
            return;
        }
        int old = this.selectedPosition;
        this.selectedPosition = selectedPosition;

        // Starting from -1 there is no old row to redraw. Otherwise, moving for example from 1 to
        // 3 redraws rows 1 and 3.
        if (old >= 0) {
            this.notifyItemChanged(old);
        }
        this.notifyItemChanged(selectedPosition);
    }


    @Override
    public void convert(final ChildClickViewHolder helper, final String item) {
        helper.setText(R.id.txt_name, item);
        helper.setChecked(R.id.radio, selectedPosition == helper.getLayoutPosition());
    }

    public int selectedPosition = -1;
}
