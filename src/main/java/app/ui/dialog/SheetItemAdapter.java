/*
 * Adapter that puts each string into the label of a common_sheet_item row, colored
 * common_color_999999 when it equals the localized cancel text and common_color_333333 otherwise.
 */
package app.ui.dialog;

import androidx.core.content.ContextCompat;

import com.evdetec.common.R;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SheetItemAdapter extends BaseQuickAdapter<String, ChildClickViewHolder> {
    public SheetItemAdapter(List<String> data) {
        super(R.layout.common_sheet_item, data);
    }

    @Override
    public void convert(ChildClickViewHolder helper, String item) {
        helper.setText(R.id.txt_label, item);
        // The match is by text, so an option whose label equals the cancel string is colored the
        // same way.
        helper.setTextColor(R.id.txt_label, ContextCompat.getColor(this.mContext, this.mContext.getText(R.string.common_cancel).equals(item) ? R.color.common_color_999999 : R.color.common_color_333333));
    }
}
