package app.livedata;

import c.o.j_2;
import c.o.p_2;
import c.o.q_2;

/**
 * {@link p_2}'s subclass providing a version control mechanism,
 * it maintains an internal version field that is increased every time a value is set,
 * to be used together with {@link VersionObserver}
 */
public class VersionedLiveData<T> extends p_2<T> {

    /**
     * Starts at -1 so the first value set becomes version 0, which is above an observer's initial
     * lastVersion of -1.
     */
    public int version = -1;

    @Override
    public int d() {
        return version;
    }

    /**
     * Resets the version state when a {@link VersionObserver} is registered, then registers the observer.
     */
    @Override
    public void e(j_2 owner, final q_2<? super T> observer) {
        if (observer instanceof VersionObserver) {
            VersionObserver vo = (VersionObserver) observer;
            vo.liveData = this;
            // With both reset to -1, any callback before the next i() sees lastVersion equal to
            // version and is dropped.
            this.version = -1;
            vo.lastVersion = -1;
        }

        super.e(owner, observer);
    }

    /**
     * Increments the {@link #version} field before passing the value on.
     */
    @Override
    public void i(T value) {
        // Incremented before super.i so an observer reading version during delivery sees the new
        // number.
        version++;
        super.i(value);
    }

}
