/*
 * Single-method source whose getParameters returns a jg.n_2 value.
 */
package http.core;

public interface ParametersProvider {
    jg.n_2 getParameters();
}
