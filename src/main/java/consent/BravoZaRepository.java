/*
 * Suspend access to third-party consent: reads the current ThirdPartyConsents or requests consent
 * for a value, returning a BravoZaRequest.
 */
package consent;

import app.consent2.ThirdPartyConsents;

import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest;

import kotlin.coroutines.Continuation;

public interface BravoZaRepository {
    Object getConsentStatus(Continuation<? super ThirdPartyConsents> continuation);

    Object requestConsent(String value, Continuation<? super BravoZaRequest> continuation);
}
