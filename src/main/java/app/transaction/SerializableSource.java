package app.transaction;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public interface SerializableSource {
    /**
     * Raw Continuation, so the completion type is unchecked by the compiler.
     */
    Object fetchSerializable(Continuation continuation);
}
