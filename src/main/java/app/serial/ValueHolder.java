/*
 * Final class overriding equals and hashCode; ProtoEncoder20 casts input to it.
 */
package app.serial;

public final class ValueHolder {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
