package app.livedata;

import androidx.lifecycle.Observer;

/**
 * Observer used with {@link VersionedLiveData}: a value is only passed to {@link #onVersionChanged}
 * when {@link VersionedLiveData#version} is greater than {@link #lastVersion}
 */
public abstract class VersionObserver<T> implements Observer<T> {

    /**
     * set by {@link VersionedLiveData} when this observer is registered
     */
    public VersionedLiveData liveData;

    public int lastVersion = -1;

    @Override
    public final void onChanged(T value) {
        // liveData stays null until registration through VersionedLiveData.e, so an earlier
        // callback throws NullPointerException.
        int version = liveData.version;
        // Equal versions are dropped too, e.g. lastVersion 2 and version 2.
        if (lastVersion >= version) {
            // ignore the callback when this version was already delivered
            return;
        }

        lastVersion = version;
        onVersionChanged(value);
    }

    public abstract void onVersionChanged(T value);

}
