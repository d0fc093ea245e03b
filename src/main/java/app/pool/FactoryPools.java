/*
 * Builds object pools that call a factory when the synchronized pool is empty and mark Poolable
 * objects in use on acquire and released on release. Release runs the resetter before handing the
 * object back. The inner pool's release returns false when it is full, and that result is passed
 * on. createPool always uses the no-op resetter.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    public interface Poolable {
        Releasable getPoolState();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    /**
     * i is the maximum number of idle objects the synchronized pool holds.
     */
    public static <T extends Poolable> Pool<T> createPool(int i, Factory<T> factory) {
        Resetter resetter = NO_OP_RESETTER;
        return new FactoryPool(new SynchronizedPool(i), factory, resetter);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                String TAG = "FactoryPools";
                // Level 2 is Log.VERBOSE, so creation is logged only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable(TAG, 2)) {
                    StringBuilder message = new StringBuilder("Created new ");
                    message.append(instance.getClass());
                    Log.v(TAG, message.toString());
                }
            }
            if (instance instanceof Poolable) {
                ((Releasable.ReleaseTracker) ((Poolable) instance).getPoolState()).released = false;
            }
            return instance;
        }

        @Override
        public boolean release(T t) {
            if (t instanceof Poolable) {
                ((Releasable.ReleaseTracker) ((Poolable) t).getPoolState()).released = true;
            }
            // Reset happens after the flag is set and before the object reaches the pool.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }
}
