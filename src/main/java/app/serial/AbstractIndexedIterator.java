/*
 * Bidirectional cursor over positions 0 to size-1: next and previous move index and fetch elements
 * through the subclass's get, so only get needs implementing.
 */
package app.serial;

import java.util.NoSuchElementException;

public abstract class AbstractIndexedIterator extends BaseIterator {

    public final int size;
    public int index;

    public AbstractIndexedIterator(int size, int index) {
        // index may equal size, placing the cursor after the last element; size 3 with index 4 or
        // -1 throws.
        if (index >= 0 && index <= size) {
            this.size = size;
            this.index = index;
            return;
        }
        throw new IndexOutOfBoundsException(
                com.google.gson.internal.g_2.O(index, size, "index")
        );
    }

    public abstract Object get(int i);

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back first, then reads: from index 3 it returns get(2) and leaves index 2; at
            // index 0 previousIndex is -1.
            int i = this.index - 1;
            this.index = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
