/*
 * Release state for pooled objects. Once a ReleaseTracker's volatile flag is set, throwIfReleased
 * throws IllegalStateException. The private constructor leaves only nested classes able to extend
 * it.
 */
package app.pool;

public abstract class Releasable {
    public abstract void throwIfReleased();

    public static class ReleaseTracker extends Releasable {
        public volatile boolean released;

        public ReleaseTracker() {
        }

        @Override
        public void throwIfReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    private Releasable() {
    }
}
