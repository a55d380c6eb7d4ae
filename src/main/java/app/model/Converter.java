/*
 * Multimap view whose convert call maps a key to its WrappedList.
 */
package app.model;

public interface Converter extends MultiMap {
  WrappedList convert(Object key);
}
