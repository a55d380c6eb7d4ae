/*
 * Factory that returns a new ParametersBuilder on each call, passing 8 to its constructor.
 */
package http.core;

public final class ParametersBuilderKt {
    public static ParametersBuilder createBuilder() {
        return new ParametersBuilder(8);
    }
}
