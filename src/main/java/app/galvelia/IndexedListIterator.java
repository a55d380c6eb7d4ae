/*
 * Read-only bidirectional ListIterator over the positions 0 to size. Subclasses supply only
 * getElement. The cursor sits between elements: next reads at the cursor and then advances, and
 * previous steps back and then reads. The size is fixed at construction, so later changes to the
 * underlying data are not seen.
 */
package app.galvelia;

import com.google.gson.internal.IndexChecks;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends BaseIterator implements ListIterator {
    public final int size;
    public int cursor;

    public IndexedListIterator(int i, int i2) {
        // The start position may equal the size, which starts iteration at the end. For example,
        // with size 3 and start 3, hasNext is false and previous returns element 2. Anything below
        // 0 or above size throws.
        if (i2 < 0 || i2 > i) {
            throw new IndexOutOfBoundsException(IndexChecks.positionMessage(i2, i, "index"));
        }
        this.size = i;
        this.cursor = i2;
    }

    @Deprecated
    public final void unsupportedAdd(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        // Mutation is not supported: add and set always end in UnsupportedOperationException from
        // their helper methods.
        unsupportedAdd(obj);
        throw null;
    }

    @Deprecated
    public final void unsupportedSet(Object obj) {
        throw new UnsupportedOperationException();
    }

    public abstract Object getElement(int i);

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        // With cursor 1, next returns element 1 and leaves the cursor at 2, so an immediate
        // previous returns the same element.
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // The cursor is decremented before the read, so previousIndex, which is the cursor
            // minus 1, always names the element previous would return.
            int i = this.cursor - 1;
            this.cursor = i;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        unsupportedSet(obj);
        throw null;
    }
}
