/*
 * Shows CodeBean entries as rows with a name and a radio button, and checks only the row at
 * selectedPosition. selectByCode moves that check to the first entry whose code matches.
 */
package openaccount.chosen.adapter;

import android.text.TextUtils;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.CodeBean;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * CodeBean 适配器
 *
 */
public class CodeChoiceAdapter extends BaseQuickAdapter<CodeBean, ChildClickViewHolder> {
    public CodeChoiceAdapter() {
        super(R.layout.finance_item_dialog_chosen, null);
    }

    /**
     * -1 means nothing is checked. Any value outside the list checks no row.
     */
    public int selectedPosition = -1;

    @Override
    public void convert(final ChildClickViewHolder helper, final CodeBean item) {
        helper.setText(R.id.txt_name, item.name);
        helper.setChecked(R.id.radio, selectedPosition == helper.getLayoutPosition());
    }

    /**
     * 根据code选择
     *
     * @param code
     */
    public void selectByCode(final String code) {
        // A null or empty code leaves the current selection untouched.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        int position = -1;
        for (int i = 0; i < mData.size(); i++) {
            final CodeBean bean = mData.get(i);
            if (code.equals(bean.code)) {
                position = i;
                break;
            }
        }

        // No entry carries this code, so the previous selection is kept.
        if (position < 0) {
            return;
        }

        if (position >= 0) {
            int old = selectedPosition;
            selectedPosition = position;

            // Both the old and the new row are redrawn so their radio states swap. For example,
            // moving from row 2 to row 4 refreshes rows 2 and 4. From -1 there is no old row to
            // refresh.
            if (old >= 0) {
                notifyItemChanged(old);
            }

            notifyItemChanged(position);
        }
    }
}
