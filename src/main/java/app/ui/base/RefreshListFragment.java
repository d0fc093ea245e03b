/*
 * Supplies the shared refresh-plus-recycler layout and keeps the inflated root view so
 * BaseListFragment.initViews can find its views. Subclasses provide the adapter and may provide an
 * item decoration.
 */
package app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class RefreshListFragment<T> extends BaseListFragment {
    public AppSmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_recycler;
    }

    @Override
    public void initViews(View view) {
        // Must be set before super.initViews, which reads rootView through a cast to this class.
        rootView = view;
        super.initViews(view);
    }

    /**
     * Returns null by default, which means no extra decoration.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public abstract BaseQuickAdapter<T, ? extends BaseViewHolder> createAdapter();
}
