/*
 * Calls the activity's onEnter on every emission of the empty signal. The Boolean is ignored, so
 * false triggers it too.
 */
package app.promo.center.observer;

import androidx.lifecycle.Observer;

import com.evdetec.promotion.promocenter.activity.PromoCenterActivity;

public final class PromoCenterEmptyObserver<T> implements Observer<Boolean> {
    public final PromoCenterActivity activity;

    public PromoCenterEmptyObserver(PromoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean it) {
        this.activity.onEnter();
    }
}
