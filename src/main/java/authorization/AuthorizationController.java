/*
 * Agreement and session state as observable flows, plus suspend one-shot checks for pending
 * agreements and for the status resolved from a type string.
 */
package authorization;

import agreement.Agreement;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface AuthorizationController {
    Flow<Boolean> isAgreementActive();

    Flow<Agreement.Status2> getSessionState();

    Flow<Boolean> noPendingAgreementsLive();

    Object noPendingAgreements(Continuation<? super Boolean> continuation);

    Object resolveStatus(String type, Continuation<? super Agreement.Status2> continuation);
}
