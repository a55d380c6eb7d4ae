/*
 * Fetches a Long timestamp for a user id by suspending.
 */
package app.session;

import kotlin.coroutines.Continuation;

public interface LongFetcher {
    Object fetchTimestamp(String userId, Continuation<? super Long> continuation);
}
