/*
 * Binds a row of view type 301 showing a FormItem's two strings: the pair's first goes in the key
 * view and its second in the value view.
 */
package finance.payment.delegate;

import android.view.View;

import com.evdetec.finance.R;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.payment.model.FormItem;

public class FormItemDelegate extends ItemProvider {
    @Override
    public int viewType() {
        return 301;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_order_detail_form;
    }

    @Override
    public BaseViewHolder createViewHolder(View root) {
        return new ChildClickViewHolder(root);
    }

    /**
     * Only the text is set, so each bind fully overwrites a recycled row.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        FormItem data = (FormItem) item;
        helper.setText(R.id.key, data.first);
        helper.setText(R.id.value, data.second);
    }
}
