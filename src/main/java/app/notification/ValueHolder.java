/*
 * An immutable wrapper that carries one value of any type, which may be null.
 */
package app.notification;

public final class ValueHolder<T> {
    public final T value;

    public ValueHolder(T t) {
        this.value = t;
    }
}
