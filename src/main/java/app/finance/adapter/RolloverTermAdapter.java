package app.finance.adapter;

import android.widget.CheckBox;

import com.evdetec.finance.R;
import com.evdetec.finance.opendeposit.bean.RolloverTermBean;

import ui.expandable.adapter.c_2;
import ui.expandable.adapter.e_2;

import java.util.List;

/**
 * Lists the rollover choices, each with a check box and its own enabled state.
 */
public class RolloverTermAdapter extends c_2 {


    public RolloverTermAdapter(List<RolloverTermBean> rollOverList) {
        super(R.layout.finance_rollover_item_layout, rollOverList);
    }

    @Override
    public void i(e_2 helper, Object d) {
                RolloverTermBean item = (RolloverTermBean) d;
                helper.j(R.id.finance_rollover_title, item.getTitle());

                helper.j(R.id.finance_rollover_content, item.getData());
                CheckBox checkBox = (CheckBox) helper.b(R.id.finance_rollover_check_icon);
                // The check state is set from the bean on every bind so a recycled row never shows
                // another item's choice.
                checkBox.setChecked(item.isCheck());
                helper.a(R.id.finance_rollover_item_group_id, R.id.finance_rollover_check_icon);

                // A disabled term greys out the title, content, check box and the row itself.
                helper.f(R.id.finance_rollover_title, item.isEnable());
                helper.f(R.id.finance_rollover_content, item.isEnable());
                helper.f(R.id.finance_rollover_check_icon, item.isEnable());
                helper.itemView.setEnabled(item.isEnable());

    }
}
