/*
 * Single-method source that callers use to obtain a Headers instance.
 */
package http.core;

public interface HeadersProvider {

    Headers getHeaders();
}
