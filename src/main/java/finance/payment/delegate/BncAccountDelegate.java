/*
 * Binds a row of view type 102 that lists a BncAccountItem's accounts in a nested list. The nested
 * adapter is built once per row view, and later binds only refresh its balance, migration account
 * and data. A tap on a row's balance_migration child posts a BalanceMigrateClickEvent with that
 * account and the adapter's migration account. A tap on the row itself goes through
 * AccountClickHandler.
 */
package finance.payment.delegate;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.R;
import com.evdetec.finance.payment.event.BalanceMigrateClickEvent;

import app.rx.bind.RxBus;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.payment.adapter.BncAccountAdapter;
import finance.payment.model.BncAccountItem;

public class BncAccountDelegate extends ItemProvider {
    @Override
    public int viewType() {
        return 102;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_payment_bnc_account;
    }

    @Override
    public BaseViewHolder createViewHolder(View root) {
        return new ChildClickViewHolder(root);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        BncAccountItem data = (BncAccountItem) item;
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        BncAccountAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new BncAccountAdapter();
            adapter.setOnItemChildClickListener((childAdapter, view, childPosition) -> {
                if (view.getId() == R.id.balance_migration) {
                    AccountInfo account = (AccountInfo) childAdapter.getItem(childPosition);
                    // The migration account is read from the adapter at click time, so it reflects
                    // the latest bind, not the first.
                    RxBus.post(new BalanceMigrateClickEvent(account, ((BncAccountAdapter) childAdapter).migrationAccount));
                }
            });
            adapter.setOnItemClickListener(AccountClickHandler.INSTANCE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (BncAccountAdapter) recyclerView.getAdapter();
        }
        // These fields are set on every bind, so a reused adapter carries this item's values.
        adapter.availableBalance = data.balance;
        adapter.migrationAccount = data.account;
        adapter.setNewData(data.accounts);
    }
}
