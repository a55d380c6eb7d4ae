package app.transaction;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PayloadSource {
    /**
     * Suspending call completing with the matching strings, or the suspension marker.
     */
    Object fetchPayload(String str, Continuation<? super List<String>> continuation);
}
