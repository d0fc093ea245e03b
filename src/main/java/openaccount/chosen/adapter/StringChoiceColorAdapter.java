/*
 * Reuses StringChoiceAdapter's selection handling but marks the chosen row by text color instead,
 * with the radio button hidden on every row.
 */
package openaccount.chosen.adapter;

import app.init.tracking.AppUtils;
import com.evdetec.finance.R;

import app.ui.adapter.ChildClickViewHolder;

/**
 * 选中项用文字颜色标出, 隐藏单选按钮
 */

public class StringChoiceColorAdapter extends StringChoiceAdapter {

    @Override
    public void convert(final ChildClickViewHolder helper, final String item) {
        // Compares getAdapterPosition, not the layout position the parent class checks.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setTextColor(R.id.txt_name, AppUtils.getColor(R.color.common_f7a700));
        } else {
            helper.setTextColor(R.id.txt_name, AppUtils.getColor(R.color.common_color_333333));
        }
        helper.setText(R.id.txt_name, item);
        // setGone with false hides the radio so only the text color shows the choice.
        helper.setGone(R.id.radio, false);
    }
}
