/*
 * Kotlin suspending fetch of a ChatAvailability, written with an explicit Continuation argument.
 */
package app.chat.usecase;

import livechat.ChatAvailability;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation<? super ChatAvailability> continuation);
}
