/*
 * Mutable parameters builder whose int argument goes straight to the superclass constructor.
 */
package http.core;

public final class ParametersBuilder extends og.s_2 implements MutableParameters {
    public ParametersBuilder(int i) {
        super(i);
    }
}
