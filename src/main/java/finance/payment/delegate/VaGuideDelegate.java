/*
 * Binds a row of view type 202 that lists a VaGuideItem's steps in a nested list. The nested
 * adapter and layout manager are created once per row view and reused on later binds, and only the
 * data is replaced each time.
 */
package finance.payment.delegate;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.finance.R;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.payment.adapter.VACodeGuideAdapter;
import finance.payment.model.VaGuideItem;

public class VaGuideDelegate extends ItemProvider {
    @Override
    public int viewType() {
        return 202;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_payment_vacode_guide;
    }

    @Override
    public BaseViewHolder createViewHolder(View root) {
        return new ChildClickViewHolder(root);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        VaGuideItem data = (VaGuideItem) item;
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        VACodeGuideAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new VACodeGuideAdapter();
            // Item clicks go to the shared NoOpClickHandler, so tapping a step does nothing.
            adapter.setOnItemClickListener(NoOpClickHandler.INSTANCE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (VACodeGuideAdapter) recyclerView.getAdapter();
        }
        // The steps replace the adapter's data on each bind, so a recycled row shows only this
        // item's steps.
        adapter.setNewData(data.steps);
    }
}
