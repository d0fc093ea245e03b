package app.rx;

import h.b.r.e_2;

/**
 * Rx 回调包装：把收到的计数 n 换算为 start - n * step，
 * 再交给下游回调
 */
public class CountdownConsumer implements e_2 {

    public final e_2 delegate;
    public final int start;
    public final int step;

    public CountdownConsumer(e_2 delegate, int start, int step) {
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
