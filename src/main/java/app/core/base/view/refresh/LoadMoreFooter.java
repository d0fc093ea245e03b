/*
 * Extends the SmartRefresh footer contract with load-more state queries and swappable loading and
 * no-more views, chained through setters.
 */
package app.core.base.view.refresh;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public interface LoadMoreFooter extends RefreshFooter {

    boolean isLoadMoreEnabled();

    boolean isLoading();

    LoadMoreFooter setLoadMoreView(View view);

    LoadMoreFooter setNoMoreView(View view);

    View getNoMoreView();
}
