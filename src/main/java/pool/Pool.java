/*
 * Pool contract: take with acquire, give back with release, then close.
 */
package pool;

import java.io.Closeable;

public interface Pool<T> extends Closeable {
   T acquire();

   void release(T object);
}
