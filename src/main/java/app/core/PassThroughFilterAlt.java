package app.core;

/**
 * Shared stateless {@link FunctionMarker} instance.
 */
public final class PassThroughFilterAlt implements FunctionMarker {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PassThroughFilterAlt INSTANCE = new PassThroughFilterAlt();
}
