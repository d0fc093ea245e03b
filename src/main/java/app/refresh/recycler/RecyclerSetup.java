/*
 * Wires a RecyclerView inside a SmartRefreshLayout from a RecyclerConfig: it picks or creates the
 * list, sets the layout manager, decorations and adapter, and adds the scroll listener that closes
 * the footer. Anything already set on the RecyclerView wins over the config. createLoadMore then
 * builds a LoadMoreHelper that counts pages rather than items.
 */
package app.refresh.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.base.view.refresh.decoration.HorizontalSpaceDecoration;
import app.core.base.view.refresh.decoration.VerticalSpaceDecoration;

import java.util.List;

public class RecyclerSetup<T> {

    public final BaseQuickAdapter<T, ? extends BaseViewHolder> adapter;

    public final RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;

    public RecyclerSetup(RecyclerConfig config) {
        Context context = config.refreshLayout.getContext();
        refreshLayout = config.refreshLayout;
        RecyclerView rv = config.recyclerView;
        // Without an explicit view, the first direct RecyclerView child of the refresh layout is
        // used; if there is none, a new one is created as the layout's content.
        if (rv == null) {
            for (int i = 0; i < refreshLayout.getChildCount(); i++) {
                View view = refreshLayout.getChildAt(i);
                if (view instanceof RecyclerView) {
                    rv = (RecyclerView) view;
                    break;
                }
            }
            if (rv == null) {
                rv = new RecyclerView(context);
                rv.setId(View.generateViewId());
                // -1, -1 passes MATCH_PARENT as width and height.
                refreshLayout.setRefreshContent(rv, -1, -1);
            }
        }
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.recyclerView = rv;
        RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
        // A layout manager already on the view is kept and config.layoutManager is ignored; the
        // fallback is a vertical LinearLayoutManager.
        if (lm == null) {
            lm = config.layoutManager;
            if (lm == null) {
                lm = new LinearLayoutManager(context);
            }
            this.recyclerView.setLayoutManager(lm);
        }
        List<RecyclerView.ItemDecoration> decorations = config.decorations;
        // Explicit decorations replace spacing-based ones; spacing applies only to linear
        // managers, where orientation 0 is HORIZONTAL.
        if (decorations != null) {
            for (RecyclerView.ItemDecoration deco : decorations) {
                this.recyclerView.addItemDecoration(deco);
            }
        } else if (lm instanceof LinearLayoutManager
                && config.spacing != 0) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            boolean needHorizontal = llm.getOrientation() == 0;
            if (needHorizontal) {
                this.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(
                        config.spacing, 0));
            } else {
                this.recyclerView.addItemDecoration(new VerticalSpaceDecoration(
                        config.spacing, 0));
            }
        }
        // An adapter already set on the view takes precedence over config.adapter when it is a
        // BaseQuickAdapter.
        if (recyclerView.getAdapter() != null
                && recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            adapter = (BaseQuickAdapter<T, ? extends BaseViewHolder>) recyclerView.getAdapter();
        } else {
            adapter = (BaseQuickAdapter<T, ? extends BaseViewHolder>) config.adapter;
        }
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public LoadMoreHelper<T> createLoadMore(int pageSize) {
        // page-based counting: one page per request
        LoadMoreHelper.PageCounter counter = new LoadMoreHelper.PageCounter() {
            @Override
            public int getOffset() {
                // Both methods return 1, so a refresh reports page 1 and each committed page adds
                // one whatever its size: later load-mores report 2, 3 and so on.
                return 1;
            }

            @Override
            public int adjustCount(int listSize) {
                return 1;
            }
        };
        return new LoadMoreHelper<>(pageSize, counter, this);
    }
}
