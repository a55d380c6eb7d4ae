/*
 * Empty final class with no fields or methods of its own.
 */
package app.serial;

public final class UnusedHolder {
}
