package app.auth3

import app.consent2.ThirdPartyConsents
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest

/**
 * Open-banking consents of third parties: list them, read one request, grant or cancel access.
 */
interface ApiService {
    suspend fun cancelAccess(id: Long)

    suspend fun fetchConsent(id: String): BravoZaRequest

    suspend fun fetchAll(): ThirdPartyConsents

    suspend fun grantAccess(id: Long)
}
