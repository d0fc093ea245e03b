/*
 * Pages a list by counting: each refresh or load-more event moves totalCount by the counter's
 * offset and reports it to pageListener, and updateData then commits the loaded count to
 * startCount and totalCount. On failure, showStatus rolls totalCount back to startCount so the
 * same page is requested again.
 */
package app.refresh.recycler;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.evdetec.common.bean.ListResult;

import java.util.List;

public class LoadMoreHelper<T> extends RefreshHelper<T, LoadMoreHelper<T>> {

    public int totalCount = 0;

    public int startCount = 0;

    public PageCounter counter;

    public PageListener pageListener;

    public final int pageSize;

    public LoadMoreHelper(int pageSize, PageCounter counter, RecyclerSetup<T> helper) {
        super(helper);
        startCount = 0;
        totalCount = 0;
        this.counter = counter;
        this.pageSize = pageSize;
    }

    @Override
    public void onLoadData(List<T> data) {
        int listSize = data == null ? 0 : data.size();
        // With pageSize 20, a 12-item page is marked as the last one.
        handleData(data, data == null || listSize < pageSize);
    }

    /**
     * Adds one loaded page; a null page counts as empty, and a page without more data ends the list.
     */
    public void addPage(ListResult<T> page) {
        handleData(page == null ? null : page.list, page == null || !page.hasMore);
    }

    @Override
    public void showStatus() {
        super.showStatus();
        totalCount = startCount;
    }

    @Override
    public boolean isRefreshing() {
        // Before any page is committed, load-more results replace the adapter data instead of
        // appending.
        return refreshing || startCount == 0;
    }

    @Override
    public OnRefreshLoadMoreListener createListener() {
        return new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                totalCount = counter != null ? counter.getOffset() : 0;
                if (pageListener != null) {
                    pageListener.onPageReset(totalCount);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                totalCount += counter != null ? counter.getOffset() : 0;
                if (pageListener != null) {
                    pageListener.onPageAdded(totalCount);
                }
            }
        };
    }

    @Override
    public void updateData(List<T> data) {
        // Must run before the count update, so isRefreshing still sees the old startCount.
        super.updateData(data);
        int size = data == null ? 0 : data.size();
        // With createLoadMore's counter, after load-more set totalCount to 2: startCount = 2 - 1 =
        // 1, then both become 1 + 1 = 2.
        startCount = totalCount - (counter != null ? counter.getOffset() : 0);
        totalCount = startCount = startCount + (counter != null ? counter.adjustCount(size) : size);
    }

    public interface PageCounter {

        int getOffset();

        int adjustCount(int listSize);
    }
}
