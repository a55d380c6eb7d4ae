package app.session;

import kotlin.coroutines.Continuation;

public interface Interceptor {
    /**
     * Suspends until the value is loaded; the result (a String, or null) may arrive through the
     * continuation.
     */
    Object load(Continuation<? super String> continuation);
}
