package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * {@link MutableLiveData}'s subclass providing a version control mechanism,
 * it maintains an internal version field that is increased every time a value is set,
 * to be used together with {@link VersionObserver}
 */
public class VersionedLiveData<T> extends MutableLiveData<T> {

    /**
     * Starts at -1 so the first value set becomes version 0, which is above an observer's initial
     * lastVersion of -1.
     */
    public int version = -1;

    public int getVersion() {
        return version;
    }

    /**
     * Aligns the observer's version with the current one when a {@link VersionObserver} is registered, then registers the observer.
     */
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (observer instanceof VersionObserver) {
            VersionObserver vo = (VersionObserver) observer;
            vo.liveData = this;
            // With lastVersion set to the current version, any callback before the next setValue() sees
            // lastVersion equal to version and is dropped.
            vo.lastVersion = this.version;
        }

        super.observe(owner, observer);
    }

    /**
     * Increments the {@link #version} field before passing the value on.
     */
    @Override
    public void setValue(T value) {
        // Incremented before super.setValue so an observer reading version during delivery sees the new
        // number.
        version++;
        super.setValue(value);
    }

}
