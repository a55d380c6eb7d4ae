/*
 * Fixed-capacity LIFO object pool backed by an array, with occupied slots always at indices 0 to
 * size-1. acquire pops the last item and release pushes onto the end.
 */
package util;

public class SimplePool<T> implements androidx.core.util.Pools.Pool<T> {

    public final Object[] items;
    
    public int size;

    public SimplePool(int i) {
        // A capacity of zero or less could never hold an item, so it is rejected.
        if (i <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[i];
    }

    @Override
    public T acquire() {
        int i2 = this.size;
        if (i2 <= 0) {
            // An empty pool returns null, and the caller must create its own object.
            return null;
        }
        int i3 = i2 - 1;
        T t = (T) this.items[i3];
        // Clears the slot so the pool keeps no reference to the object it handed out.
        this.items[i3] = null;
        this.size = i2 - 1;
        return t;
    }

    @Override
    public boolean release(T t) {
        // Checks by identity over the occupied slots only. Releasing the same instance twice
        // throws, while an equal but distinct object is accepted.
        for (int i = 0; i < this.size; i++) {
            if (this.items[i] == t) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        int i2 = this.size;
        Object[] objArr = this.items;
        // For example, with capacity 2 and size 2, the object is not stored and false is returned.
        if (i2 >= objArr.length) {
            return false;
        }
        objArr[i2] = t;
        this.size = i2 + 1;
        return true;
    }
}
