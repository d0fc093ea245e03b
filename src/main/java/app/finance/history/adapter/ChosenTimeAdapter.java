package app.finance.history.adapter;

import com.evdetec.finance.R;
import com.evdetec.finance.history.bean.TimeChosenItem;

import app.ui.adapter.ChildClickViewHolder;
import ui.expandable.adapter.c_2;
import ui.expandable.adapter.e_2;

public class ChosenTimeAdapter extends c_2 {
  /**
   * The value -1 matches no layout position, so no row is chosen until a caller assigns an index.
   */
  public int selectedIndex = -1;

  public ChosenTimeAdapter() {
    super(R.layout.finance_item_dialog_chosen, null);
  }

  @Override
  public void i(e_2 baseHolder, Object data) {
    final ChildClickViewHolder holder = (ChildClickViewHolder) baseHolder;
    TimeChosenItem item = (TimeChosenItem) data;
    holder.j(R.id.txt_name, item.timeText);
    boolean chosen = selectedIndex == holder.getLayoutPosition();
    holder.e(R.id.radio, chosen);
  }
}
