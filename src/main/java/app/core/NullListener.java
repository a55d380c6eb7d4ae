/*
 * Shared single instance of a FunctionMarker that defines nothing beyond that instance.
 */
package app.core;

public final class NullListener implements FunctionMarker {
    public static final NullListener instance = new NullListener();
}
