/*
 * Handles each error message by asking the activity's page-load helper to show its status view.
 * The message itself is not read.
 */
package app.promo.center.observer;

import androidx.lifecycle.Observer;

import com.evdetec.promotion.promocenter.activity.PromoCenterActivity;
import com.evdetec.promotion.promocenter.bean.PromoCenterBean;

import app.refresh.recycler.LoadMoreHelper;

public final class PromoCenterErrorObserver<T> implements Observer<String> {
    public final PromoCenterActivity activity;

    public PromoCenterErrorObserver(PromoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String it) {
        LoadMoreHelper<PromoCenterBean> pageLoadHelper = this.activity.pageLoadHelper;
        // If the activity has not assigned the helper, this throws an uninitialized-property
        // exception naming mPageLoadHelper.
        if (pageLoadHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPageLoadHelper");
            throw null;
        }

        pageLoadHelper.showStatus();
    }
}
