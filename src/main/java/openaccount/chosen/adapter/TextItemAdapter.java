/*
 * Lists TextItem rows and highlights by item id instead of by position. The highlight therefore
 * stays with whichever row holds the matching id after the list changes.
 */
package openaccount.chosen.adapter;

import androidx.core.content.ContextCompat;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.TextItem;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TextItemAdapter<T extends TextItem> extends BaseQuickAdapter<T, ChildClickViewHolder> {

    public TextItemAdapter() {
        super(R.layout.finance_item_address_chosen, null);
    }

    /**
     * Defaults to 0, so an item whose id is 0 is highlighted before any selection is made.
     */
    public long selectedId;

    public void setSelectedId(final long id) {
        // Setting the same id again does nothing.
        if (this.selectedId != id) {
            long old = this.selectedId;
            this.selectedId = id;
            // Scans every row and redraws those holding the old or the new id. For example, going
            // from id 5 to id 9 refreshes the rows with ids 5 and 9.
            for (int i = 0; i < mData.size(); i++) {
                T t = mData.get(i);
                if (t.getId() == old || t.getId() == id) {
                    this.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void convert(final ChildClickViewHolder helper, final T item) {
        helper.setText(R.id.text, item.getText());
        helper.setTextColor(R.id.text, ContextCompat.getColor(mContext, item.getId() == this.selectedId ? R.color.common_f7a700 : R.color.common_color_333333));
    }

    /**
     * Returns the index of the first row with this id, or -1 when no row has it.
     */
    public int indexOfId(final long id) {
        for (int i = 0; i < mData.size(); i++) {
            T t = mData.get(i);
            if (t.getId() == id) {
                return i;
            }
        }
        return -1;
    }
}
