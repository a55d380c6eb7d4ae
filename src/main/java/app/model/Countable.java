/*
 * Declares count(), through which implementers report an int tally.
 */
package app.model;

public interface Countable {
    int count();
}
