/*
 * Renders rollover term choices as rows with a title, a data text and a CheckBox, taking the check
 * and enabled states from each RolloverTermBean.
 */
package app.finance.adapter;

import android.widget.CheckBox;

import com.evdetec.finance.R;
import com.evdetec.finance.opendeposit.bean.RolloverTermBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RolloverTermAdapter extends BaseQuickAdapter {


    public RolloverTermAdapter(List<RolloverTermBean> rollOverList) {
        super(R.layout.finance_rollover_item_layout, rollOverList);
    }

    @Override
    public void convert(BaseViewHolder helper, Object d) {
                RolloverTermBean item = (RolloverTermBean) d;
                helper.setText(R.id.finance_rollover_title, item.getTitle());

                helper.setText(R.id.finance_rollover_content, item.getData());
                CheckBox checkBox = (CheckBox) helper.getView(R.id.finance_rollover_check_icon);
                checkBox.setChecked(item.isCheck());
                // Both the row group and the CheckBox are registered for child clicks, so a tap on
                // either one reaches the item-child click listener.
                helper.addOnClickListener(R.id.finance_rollover_item_group_id, R.id.finance_rollover_check_icon);

                // The enabled state is set on each child and on the root separately because
                // View.setEnabled does not pass down to a view's children.
                helper.setEnabled(R.id.finance_rollover_title, item.isEnable());
                helper.setEnabled(R.id.finance_rollover_content, item.isEnable());
                helper.setEnabled(R.id.finance_rollover_check_icon, item.isEnable());
                helper.itemView.setEnabled(item.isEnable());

    }
}
