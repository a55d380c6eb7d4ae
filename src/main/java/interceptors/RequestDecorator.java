package interceptors;

import w90.Request;

public interface RequestDecorator {
    /**
     * Called only with a non-null token; the result replaces original.
     */
    Request decorate(Request original, String token);
}
