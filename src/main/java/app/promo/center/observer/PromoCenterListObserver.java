/*
 * Handles each loaded page of promo center items. It hides the activity's loading indicator, then
 * passes the list to the refresh helper with hasMore inverted as the last-page flag.
 */
package app.promo.center.observer;

import androidx.lifecycle.Observer;

import com.evdetec.common.bean.ListResult;
import com.evdetec.promotion.promocenter.activity.PromoCenterActivity;
import com.evdetec.promotion.promocenter.bean.PromoCenterBean;

import app.refresh.recycler.RefreshHelper;

import java.util.List;

public final class PromoCenterListObserver<T> implements Observer<ListResult<PromoCenterBean>> {
    public final PromoCenterActivity activity;

    public PromoCenterListObserver(PromoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ListResult<PromoCenterBean> it) {
        // Loading is hidden before the helper check, so the indicator is cleared even when the
        // helper is unset and the next step throws.
        this.activity.hideLoading();
        RefreshHelper pageLoadHelper = this.activity.pageLoadHelper;
        if (pageLoadHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPageLoadHelper");
            throw null;
        }
        Boolean hasMore = it != null ? it.hasMore : null;
        // A null result or a null hasMore fails here, before handleData runs. hasMore true is sent
        // as false, meaning more pages follow.
        kotlin.jvm.internal.Intrinsics.checkNotNull(hasMore);
        pageLoadHelper.handleData((List) (it != null ? it.list : null), !hasMore);
    }
}
