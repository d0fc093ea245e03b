package app.promo.center.observer;

import c.o.q_2;

import com.evdetec.promotion.promocenter.activity.PromoCenterActivity;
import com.evdetec.promotion.promocenter.bean.PromoCenterBean;

import app.refresh.recycler.LoadMoreHelper;

/**
 * Ignores the error text; only the helper's status view is shown.
 */
public final class PromoCenterErrorObserver<T> implements q_2<String> {
    public final PromoCenterActivity activity;

    public PromoCenterErrorObserver(PromoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String it) {
        LoadMoreHelper<PromoCenterBean> pageLoadHelper = this.activity.pageLoadHelper;
        // A NullPointerException is thrown if the activity has not assigned the helper yet.
        if (pageLoadHelper == null) {
            l.g.b.b_2.j("mPageLoadHelper");
            throw null;
        }

        pageLoadHelper.showStatus();
    }
}
