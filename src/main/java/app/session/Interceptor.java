package app.session;

import y60.c_2;

public interface Interceptor {
    /**
     * Single interception entry point; returns an untyped Object result.
     */
    Object intercept(c_2 continuation);
}
