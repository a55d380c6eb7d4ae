/*
 * An OutputStream that keeps no bytes and only adds how many were written to the public long count
 * field.
 */
package app.model;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public final void write(int i) {
        this.count++;
    }

    @Override
    public final void write(byte[] bytes) {
        this.count += (long) bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        // The (offset + length) < 0 test catches int overflow that the > bytes.length test misses,
        // e.g. offset 10 and length 2147483647 sum to -2147483639.
        if (offset < 0 || offset > bytes.length || length < 0 || (offset + length) > bytes.length || (offset + length) < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += (long) length;
    }
}
