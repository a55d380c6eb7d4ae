/*
 * Shared single instance of a FunctionMarker that adds nothing beyond that instance.
 */
package app.core;

public final class DefaultListener implements FunctionMarker {
    public static final DefaultListener instance = new DefaultListener();
}
