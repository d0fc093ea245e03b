/*
 * Binds a list of time choices into single-choice rows. Each row shows its item's timeText, and
 * the radio is checked only on the row whose layout position equals selectedIndex.
 */
package app.finance.history.adapter;

import com.evdetec.finance.R;
import com.evdetec.finance.history.bean.TimeChosenItem;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChosenTimeAdapter extends BaseQuickAdapter<TimeChosenItem, ChildClickViewHolder> {
  /**
   * Minus one matches no row, since layout positions start at zero. Rows read this only when they
   * are bound, so a change shows only after the rows are refreshed.
   */
  public int selectedIndex = -1;

  public ChosenTimeAdapter() {
    super(R.layout.finance_item_dialog_chosen, null);
  }

  @Override
  public void convert(ChildClickViewHolder baseHolder, TimeChosenItem data) {
    final ChildClickViewHolder holder = (ChildClickViewHolder) baseHolder;
    TimeChosenItem item = (TimeChosenItem) data;
    holder.setText(R.id.txt_name, item.timeText);
    boolean chosen = selectedIndex == holder.getLayoutPosition();
    holder.setChecked(R.id.radio, chosen);
  }
}
