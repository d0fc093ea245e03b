package app.promo.center.observer;

import c.o.q_2;

import com.evdetec.promotion.promocenter.activity.PromoCenterActivity;

public final class PromoCenterEmptyObserver<T> implements q_2<Boolean> {
    public final PromoCenterActivity activity;

    public PromoCenterEmptyObserver(PromoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Boolean it) {
        // The Boolean is not read; any emission shows the empty view.
        this.activity.showEmptyView();
    }
}
