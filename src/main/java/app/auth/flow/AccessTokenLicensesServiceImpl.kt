/*
 * Implements TokenAuthorizer: authorizeToken hands the token to licenseRepository.createRequest,
 * clears entries stored under the access-token key, inserts an empty list and then refreshes the
 * feature toggles, in that order; processRequest performs only the clearing step.
 */
package app.auth.flow

import authorization.TokenAuthorizer
import authorization.TokenRequestFactory
import dorrerio.FeatureToggles
import jaja.co.uk.domain.entity.Authorization
import repository.BannerRepository

internal class AccessTokenLicensesServiceImpl internal constructor(
    private val tokenRepository: BannerRepository,
    private val licenseRepository: TokenRequestFactory,
    private val tokenSyncer: FeatureToggles,
) : TokenAuthorizer {
    companion object {
        /**
         * Key passed to deleteLicensesByLastName by both overrides.
         */
        const val ACCESS_TOKEN = "accessToken"
    }

    override suspend fun authorizeToken(token: Authorization.Token) {
        licenseRepository.createRequest(token)
        tokenRepository.deleteLicensesByLastName(ACCESS_TOKEN)
        tokenRepository.insertAll(emptyList())
        tokenSyncer.refresh()
    }

    override suspend fun processRequest() {
        tokenRepository.deleteLicensesByLastName(ACCESS_TOKEN)
    }
}
