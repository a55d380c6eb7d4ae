/*
 * Pairs a BufferSource with a mutable long limit that each new instance sets to 0x40000.
 */
package app.io;

import stream.BufferSource;

public final class SourceWindow {

    public final BufferSource source;
    public long limit;

    public SourceWindow(BufferSource source) {
        this.source = source;
        this.limit = 0x40000L;
    }
}
