/*
 * Binds a row of view type 302 that shows a DepositSectionItem's entries in a nested list, with
 * tips text below. The nested adapter, its layout manager and a spacing decoration are set up once
 * per row view. Each bind replaces the data and the tips.
 */
package finance.payment.delegate;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.finance.R;

import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.payment.adapter.DepositDetailAdapter;
import finance.payment.model.DepositSectionItem;

public class DepositSectionDelegate extends ItemProvider {
    @Override
    public int viewType() {
        return 302;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_order_detail_deposit;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        DepositSectionItem data = (DepositSectionItem) item;
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        DepositDetailAdapter adapter;
        // Setup runs only on a fresh row, because adding the decoration on every bind would stack
        // another decoration each time.
        if (recyclerView.getAdapter() == null) {
            adapter = new DepositDetailAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            SpaceItemDecoration.Builder config = new SpaceItemDecoration.Builder();
            config.space = AppUtils.dp2px(mContext, 16.0F);
            recyclerView.addItemDecoration(new SpaceItemDecoration(config));
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (DepositDetailAdapter) recyclerView.getAdapter();
        }
        adapter.setNewData(data.items);
        helper.setText(R.id.tips, data.tips);
        // setGone shows the tips group only when tips is non-empty; a null or zero-length tips
        // hides it.
        helper.setGone(R.id.tips_group, !TextUtils.isEmpty(data.tips));
    }

    @Override
    public BaseViewHolder createViewHolder(View root) {
        return new ChildClickViewHolder(root);
    }
}
