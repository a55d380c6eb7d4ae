/*
 * Manages third-party open-banking consents: it lists them, fetches one consent request by string
 * id, authorizes one and deletes one by numeric id. Each method forwards a single
 * OpenBankingConsentApi call inside contextRunner.run and returns that call's result without
 * changing it.
 */
package app.api.impl

import app.auth3.ApiService
import app.consent2.ThirdPartyConsents
import dispatch.AsyncRunner
import app.network.service.AuthorizeConsentRequest
import app.network.service.OpenBankingConsentApi
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest

class ThirdPartyConsentsAPIImpl(
    private val service: OpenBankingConsentApi,
    private val contextRunner: AsyncRunner
) : ApiService {

    override suspend fun cancelAccess(id: Long) {
        contextRunner.run {
            service.deleteConsent(consentId = id)
        }
    }

    override suspend fun fetchConsent(id: String): BravoZaRequest {
        return contextRunner.run {
            service.getConsentRequest(consentId = id)
        }
    }

    override suspend fun fetchAll(): ThirdPartyConsents {
        return contextRunner.run {
            service.getConsents()
        }
    }

    override suspend fun grantAccess(id: Long) {
        return contextRunner.run {
            // The AuthorizeConsentRequest is built with no arguments, so the consent id is the
            // only value the caller controls.
            service.authorizeConsent(id, AuthorizeConsentRequest())
        }
    }
}
