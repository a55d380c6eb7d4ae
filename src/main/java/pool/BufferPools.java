/*
 * Holds one static byte-array pool whose create allocates fresh 4096-byte arrays.
 */
package pool;

public final class BufferPools {
   public static final Pool<byte[]> bufferPool = new BoundedPool<byte[]>(128) {

      @Override
      public final Object create() {
         return new byte[4096];
      }
   };
}
