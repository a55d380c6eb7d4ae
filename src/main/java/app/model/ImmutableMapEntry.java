/*
 * A fixed key and WrappedList value pair; setValue always throws UnsupportedOperationException, so
 * the value cannot be replaced through the entry.
 */
package app.model;

import java.io.Serializable;

public final class ImmutableMapEntry extends ImmutableEntry implements Serializable {
    public final Object value;
    public final Object key;

    public ImmutableMapEntry(Object key, WrappedList value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
