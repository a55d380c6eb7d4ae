/*
 * Kotlin suspending check of a content string that completes with a Boolean.
 */
package app.chat.usecase;

import kotlin.coroutines.Continuation;

public interface Validator {
    Object validate(String content, Continuation<? super Boolean> continuation);
}
