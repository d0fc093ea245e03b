package app.rx;

import io.reactivex.functions.Consumer;

/**
 * Rx 回调包装：把收到的计数 n 换算为 start - n * step，
 * 再交给下游回调
 */
public class CountdownConsumer implements Consumer {

    public final Consumer delegate;
    public final int start;
    public final int step;

    public CountdownConsumer(Consumer delegate, int start, int step) {
        this.delegate = delegate;
        this.start = start;
        this.step = step;
    }

    /**
     * 'round' is expected to be a Long count
     */
    @Override
    public void accept(Object round) throws Exception {
        // A non-Long round throws ClassCastException; start 60, step 1, round 5 passes 55L.
        delegate.accept(start - step * (Long) round);
    }

}
