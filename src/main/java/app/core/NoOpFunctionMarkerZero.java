/*
 * FunctionMarker implementation exposed as one shared instance, with no members of its own.
 */
package app.core;

public final class NoOpFunctionMarkerZero implements FunctionMarker {
    public static final NoOpFunctionMarkerZero INSTANCE = new NoOpFunctionMarkerZero();
}
