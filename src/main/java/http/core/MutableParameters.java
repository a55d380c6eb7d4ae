/*
 * Editable-parameters interface that adds no members of its own.
 */
package http.core;

public interface MutableParameters extends og.r_2 {
}
