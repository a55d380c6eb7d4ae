/*
 * Iterator over a Dimension that reads elements through its get and takes the iteration size from
 * its size at creation.
 */
package app.galvelia;

public final class ListBackedIterator extends IndexedListIterator {
    public final Dimension list;

    public ListBackedIterator(Dimension dimension, int i) {
        super(dimension.size(), i);
        this.list = dimension;
    }

    @Override
    public final Object getElement(int i) {
        return this.list.get(i);
    }
}
