/*
 * FunctionMarker implementation exposed as one shared instance, with no members of its own.
 */
package app.core;

public final class NoOpFunctionMarkerOne implements FunctionMarker {
    public static final NoOpFunctionMarkerOne INSTANCE = new NoOpFunctionMarkerOne();
}
