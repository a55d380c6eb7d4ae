/*
 * Immutable wrapper around one possibly null value of any type.
 */
package smartsearch;

public final class ValueHolder<T> {
  public final T value;

  public ValueHolder(T value) {
    this.value = value;
  }
}
