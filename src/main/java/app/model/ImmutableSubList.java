/*
 * Read-only window of length elements over source, starting at offset. Each read adds offset and
 * delegates to the source, and nothing is copied.
 */
package app.model;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList source;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList source, int offset, int length) {
        super();
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int endIndex() {
        // Bounds are derived from the source's startIndex, so they stay in the source's
        // coordinates.
        return source.startIndex() + offset + length;
    }

    @Override
    public final int startIndex() {
        return source.startIndex() + offset;
    }

    @Override
    public final Object[] internalArray() {
        return source.internalArray();
    }

    @Override
    public final Object get(int index) {
        androidx.activity.s_2.A(index, length);
        // Example: with offset 2, get(1) reads source.get(3).
        int sourceIndex = index + offset;
        return source.get(sourceIndex);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        androidx.activity.s_2.C(fromIndex, toIndex, length);
        int offset = this.offset;
        // Nested ranges are shifted and taken from the source directly, so views never stack. With
        // offset 2, subList(0, 2) becomes source.subList(2, 4).
        return source.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
