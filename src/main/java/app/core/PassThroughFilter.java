package app.core;

/**
 * Shared stateless {@link FunctionMarker} instance.
 */
public final class PassThroughFilter implements FunctionMarker {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PassThroughFilter INSTANCE = new PassThroughFilter();
}
