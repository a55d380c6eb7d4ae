/*
 * View of length elements starting at offset in a source Dimension, sharing the source's backing
 * array rather than copying it. The constructor does not validate its bounds.
 */
package app.galvelia;

import com.google.gson.internal.IndexChecks;

public final class SubListView extends Dimension {
    public final transient int length;
    public final Dimension source;
    public final transient int offset;

    public SubListView(Dimension dimension, int i, int i2) {
        this.source = dimension;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int arrayEnd() {
        // With a source arrayStart of 2, an offset of 3 and a length of 4, the view covers array
        // slots 5 up to 9, exclusive.
        return this.source.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.source.arrayStart() + this.offset;
    }

    @Override
    public final Object[] array() {
        return this.source.array();
    }

    @Override
    public final Object get(int i) {
        // The index is checked against the view's length and not the source's, then shifted: with
        // offset 3, get(1) reads source.get(4).
        IndexChecks.checkElementIndex(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final Dimension subList(int i, int i2) {
        IndexChecks.checkPositionIndexes(i, i2, this.length);
        Dimension dimension = this.source;
        int i3 = this.offset;
        // Bounds are validated within the view, then shifted and passed to the source, so the
        // source builds the new sublist instead of a view being wrapped around this one.
        return dimension.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
