package authorization;

import app.auth.flow.AgreementActiveFlow;
import app.auth.flow.NoPendingAgreementsFlow;
import app.auth.flow.StateMappingFlow;

import kotlin.coroutines.Continuation;

/**
 * The methods taking a Continuation suspend and may return COROUTINE_SUSPENDED instead of a value.
 */
public interface AuthorizationController {
    AgreementActiveFlow getRequestFlow();

    StateMappingFlow getSessionState();

    NoPendingAgreementsFlow getUpdates();

    Object isReady(Continuation<? super Boolean> continuation);

    Object resolveStatus(String value, Continuation continuation);
}
