/*
 * Read-only list iterator over positions 0 to size - 1 that keeps a cursor and leaves element
 * lookup to subclasses through get(int). The cursor sits between elements: next() returns
 * get(index) and then advances, while previous() steps back and then returns get(index).
 */
package app.model;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends UnmodifiableListIterator {
  public final int size;
  public int index;

  public IndexedListIterator(int size, int position) {
    // position may equal size, which places the cursor after the last element; e.g. size 3 allows
    // 0 through 3.
    if (position < 0 || position > size) {
      throw new IndexOutOfBoundsException(androidx.activity.s_2.E(position, size, "index"));
    }
    this.size = size;
    this.index = position;
  }

  @Override // java.util.ListIterator
  public final boolean hasNext() {
    return this.index < this.size;
  }

  @Override // java.util.ListIterator
  public final boolean hasPrevious() {
    return this.index > 0;
  }

  @Override // java.util.Iterator, java.util.ListIterator
  public final Object next() {
    if (hasNext()) {
      int i = this.index;
      // The index moves before get(i) runs, so if get throws, the cursor has already advanced.
      // With index 2 and size 3, next() returns get(2), leaves index at 3, and hasNext() then
      // returns false.
      this.index = i + 1;
      return get(i);
    }
    throw new NoSuchElementException();
  }

  @Override // java.util.ListIterator
  public final int nextIndex() {
    return this.index;
  }

  @Override // java.util.ListIterator
  public final Object previous() {
    if (hasPrevious()) {
      int i = this.index - 1;
      this.index = i;
      return get(i);
    }
    throw new NoSuchElementException();
  }

  @Override // java.util.ListIterator
  public final int previousIndex() {
    // Returns -1 when the cursor is at the start.
    return this.index - 1;
  }

  public abstract Object get(int i);
}
