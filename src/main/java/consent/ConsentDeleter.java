/*
 * Suspend call that deletes the consent with the given numeric ID.
 */
package consent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ConsentDeleter {
    Object deleteConsent(long consentId, Continuation<? super Unit> continuation);
}
