/*
 * FunctionMarker implementation exposed as one shared instance, with no members of its own.
 */
package app.core;

public final class NoOpFunctionMarker implements FunctionMarker {
    public static final NoOpFunctionMarker INSTANCE = new NoOpFunctionMarker();
}
