/*
 * Suspend call that cancels the consent with the given numeric ID.
 */
package consent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ConsentCanceller {
    Object cancelConsent(long consentId, Continuation<? super Unit> continuation);
}
