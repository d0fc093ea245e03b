/*
 * Binds a list of language names to rows. Each row shows the name and a radio button, which is
 * checked only on the row at selectedPosition.
 */
package personal.language.ui;

import com.evdetec.personal.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.adapter.ChildClickViewHolder;

public class LanguageAdapter extends BaseQuickAdapter<String, ChildClickViewHolder> {

    /**
     * -1 means no row is selected, because no adapter position is ever -1 while a row is bound.
     */
    public int selectedPosition = -1;

    public LanguageAdapter() {
        super(R.layout.personal_item_language_chosen, null);
    }

    @Override
    public void convert(ChildClickViewHolder helper, String item) {
        ChildClickViewHolder viewHolder = (ChildClickViewHolder) helper;
        viewHolder.setText(R.id.language_name, item);
        viewHolder.setChecked(R.id.radio, selectedPosition == viewHolder.getAdapterPosition());
    }
}
