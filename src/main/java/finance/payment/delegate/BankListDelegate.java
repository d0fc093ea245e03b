/*
 * Binds a row of view type 101 that shows a BankListItem's banks in a nested list, cut down to the
 * first three when there are more. The nested adapter is built once per row view and reused on
 * later binds. A FoldToggleListener on the show-more view expands and collapses that list. A bank
 * click is posted on RxBus as a BankClickEvent.
 */
package finance.payment.delegate;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.finance.R;
import com.evdetec.finance.payment.bean.BankBean;
import com.evdetec.finance.payment.event.BankClickEvent;

import app.rx.bind.RxBus;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.payment.adapter.BankVACodeAdapter;
import finance.payment.model.BankListItem;

import java.util.ArrayList;
import java.util.List;

public class BankListDelegate extends ItemProvider {
    @Override
    public int viewType() {
        return 101;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_payment_virtual_account;
    }

    @Override
    public BaseViewHolder createViewHolder(View root) {
        return new ChildClickViewHolder(root);
    }

    /**
     * Item-click callback for the nested list. It reads the bank from the adapter's current data
     * at the clicked position, so the position must fall within the rows now shown.
     */
    public static void onBankClick(BaseQuickAdapter adapter, View view, int position) {
        BankBean bank = (BankBean) adapter.getData().get(position);
        RxBus.post(new BankClickEvent(bank));
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        BankListItem data = (BankListItem) item;
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        BankVACodeAdapter adapter;
        // A recycled row already carries its adapter and layout manager, so only a fresh row gets
        // them set up and the click listener attached.
        if (recyclerView.getAdapter() == null) {
            adapter = new BankVACodeAdapter();
            adapter.setOnItemClickListener(BankListDelegate::onBankClick);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (BankVACodeAdapter) recyclerView.getAdapter();
        }
        View showMore = holder.getView(R.id.show_more);
        int totalCount = data.banks.size();
        // Only the first three banks are shown until the list is expanded
        if (totalCount > 3) {
            List<BankBean> visibleList = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                visibleList.add(data.banks.get(i));
            }
            // A reused row that is still expanded keeps showing the whole list, matching its toggle.
            adapter.setNewData(showMore.isSelected() ? new ArrayList<>(data.banks) : visibleList);
            showMore.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind so it captures this bind's data and count.
            // With 5 banks the list shows 3, and expanding adds the last 2.
            showMore.setOnClickListener(new FoldToggleListener(this, holder, totalCount, adapter, data));
        } else {
            adapter.setNewData(data.banks);
            showMore.setVisibility(View.GONE);
        }
    }

}
