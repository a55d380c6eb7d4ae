/*
 * BravoZaRepository that forwards both calls straight to ApiService: status reads go to fetchAll,
 * and a consent request for a string goes to fetchConsent.
 */
package thirdparty;

import app.auth3.ApiService;
import consent.BravoZaRepository;
import app.consent2.ThirdPartyConsents;
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest;

import kotlin.coroutines.Continuation;

public final class ConsentAdapter implements BravoZaRepository {
    public final ApiService service;

    public ConsentAdapter(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final Object getConsentStatus(Continuation<? super ThirdPartyConsents> continuation) {
        // The service result is returned as is, so a suspension marker or an error passes straight
        // back to the caller.
        return this.service.fetchAll(continuation);
    }

    @Override
    public final Object requestConsent(String str, Continuation<? super BravoZaRequest> continuation) {
        return this.service.fetchConsent(str, continuation);
    }
}
