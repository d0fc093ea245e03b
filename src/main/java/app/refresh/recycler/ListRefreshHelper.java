/*
 * Forwards the layout's refresh and load-more events to two caller-set callback fields, adding no
 * paging arithmetic.
 */
package app.refresh.recycler;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ListRefreshHelper<T> extends RefreshHelper<T, ListRefreshHelper<T>> {

    public OnRefreshListener refreshCallback;

    public OnLoadMoreListener loadCallback;

    public ListRefreshHelper(RecyclerSetup<T> helper) {
        super(helper);
    }

    @Override
    public OnRefreshLoadMoreListener createListener() {
        // RefreshHelper's RefreshListener calls createListener while its listener field is null;
        // the fields are read at each event, so later assignments still apply and a null field
        // skips that event.
        return new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (loadCallback != null) {
                    loadCallback.onLoadMore(layout);
                }
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                if (refreshCallback != null) {
                    refreshCallback.onRefresh(layout);
                }
            }
        };
    }
}
