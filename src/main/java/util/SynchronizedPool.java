/*
 * Makes SimplePool usable from several threads by running each acquire and release under one
 * shared lock.
 */
package util;

public final class SynchronizedPool<T> extends SimplePool<T> {
    
    public final Object lock = new Object();

    public SynchronizedPool(int i) {
        super(i);
    }

    @Override
    public final T acquire() {
        T acquire;
        // The lock keeps a size read and its slot update from interleaving with another thread's
        // call.
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }

    @Override
    public final boolean release(T t) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(t);
        }
        return release;
    }
}
