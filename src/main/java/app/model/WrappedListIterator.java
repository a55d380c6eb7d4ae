/*
 * List iterator over an ImmutableList that fixes its size from the list at construction and
 * fetches each element by index.
 */
package app.model;

public final class WrappedListIterator extends IndexedListIterator {
    public final ImmutableList list;

    public WrappedListIterator(ImmutableList immutableList, int index) {
        super(immutableList.size(), index);
        this.list = immutableList;
    }

    @Override
    public final Object get(int i) {
        return this.list.get(i);
    }
}
