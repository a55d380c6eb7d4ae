/*
 * Suspending source of a stored action message, delivered through a continuation.
 */
package app.banner.contract;

import app.chat.storage.StoredActionMessage;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {
    public Object load(Continuation<? super StoredActionMessage> continuation);
}
