/*
 * Renders a bank picker list that mixes bank rows and group title rows, choosing each row's layout
 * by item type. Each case also checks the entity's class before casting, so a row whose type and
 * class disagree is left unbound.
 */
package finance.transfer.adapter;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.BankGroupTitle;
import com.evdetec.finance.transfer.bean.BankInfo;

import com.chad.library.adapter.base.BaseViewHolder;
import ui.expandable.adapter.ExpandableMultiItemAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.ui.adapter.ChildClickViewHolder;

public class BankChosenAdapter extends ExpandableMultiItemAdapter {
    private static final int ITEM_TYPE_BANK = 1;
    /**
     * These values must match what BankInfo and BankGroupTitle return from getItemType, or
     * bindItemLayout finds no layout for them.
     */
    private static final int ITEM_TYPE_TITLE = 2;


    public BankChosenAdapter() {
        super(null);
        bindItemLayout(ITEM_TYPE_BANK, R.layout.finance_item_bank_chosen);
        bindItemLayout(ITEM_TYPE_TITLE, R.layout.finance_item_bank_group);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        MultiItemEntity expandableItem = (MultiItemEntity) item;
        switch (expandableItem.getItemType()) {
            case ITEM_TYPE_BANK:
                // Guards the cast: an item that reports type 1 but is not a BankInfo gets no text
                // set.
                if (item instanceof BankInfo) {
                    BankInfo bankInfo = (BankInfo)item;
                    holder.setText(R.id.txt_bank, bankInfo.bankName);
                    holder.setVisible(R.id.iv_popular, bankInfo.isPopular);
                }
                break;
            case ITEM_TYPE_TITLE:
                if (item instanceof BankGroupTitle) {
                    String title = ((BankGroupTitle)item).title;
                    holder.setText(R.id.txt_title, title);
                }
                break;
        }
    }
}
