/*
 * Supplies the current time as a long from one no-argument call.
 */
package app.session;

public interface Clock {
    long now();
}
