/*
 * Iterates over the collection held by an AbstractMultiView and detects when that collection is
 * replaced. Each hasNext and next call first syncs the view, then compares its collection by
 * identity with the one captured at construction and throws ConcurrentModificationException on a
 * mismatch. Removal goes through the delegate, then lowers the parent multimap's modCount and lets
 * the view drop itself if it is now empty.
 */
package app.model;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class SubListIterator implements Iterator {
  public final AbstractMultiView owner;

  public final Collection expected;

  public final Iterator delegate;

  public SubListIterator(AbstractMultiView subCollection, ListIterator delegate) {
    this.owner = subCollection;
    this.expected = subCollection.collection;
    this.delegate = delegate;
  }

  public final void checkForComodification() {
    AbstractMultiView subCollection = this.owner;
    subCollection.syncWithDelegate();
    if (subCollection.collection != this.expected) {
      throw new ConcurrentModificationException();
    }
  }

  @Override
  public final boolean hasNext() {
    checkForComodification();
    return delegate.hasNext();
  }

  @Override
  public final Object next() {
    checkForComodification();
    return delegate.next();
  }

  @Override
  public final void remove() {
    delegate.remove();
    AbstractMultiView subCollection = this.owner;
    MultiMapBase parent = subCollection.parent;
    parent.modCount--;
    subCollection.removeIfEmpty();
  }

  public SubListIterator(AbstractMultiView parent) {
    this.owner = parent;
    this.expected = parent.collection;
    // A List gets a ListIterator; anything else gets a plain iterator.
    this.delegate = expected instanceof List ? ((List) expected).listIterator() : expected.iterator();
  }
}
