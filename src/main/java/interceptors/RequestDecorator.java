/*
 * Builds a request carrying a token from the original one; TokenInterceptor calls it only when a
 * token exists.
 */
package interceptors;

import okhttp3.Request;

public interface RequestDecorator {
    Request decorate(Request original, String token);
}
