package app.transaction;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public interface PayloadSource {
    /**
     * Raw Continuation: the result type is not checked at compile time.
     */
    Object fetchPayload(String str, Continuation continuation);
}
