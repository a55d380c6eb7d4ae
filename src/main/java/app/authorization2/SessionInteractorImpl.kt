/*
 * Answers session questions from the locally stored authorization, and runs token refreshes and
 * password renewals through the auth repository. Both return null on success and map unauthorized
 * API errors to AuthError values. refreshState delegates to renewLogInForToken, which first reads
 * the customer's phone number from the account data source.
 */
package app.authorization2

import app.auth2.AuthError
import app.auth2.AuthStateProvider
import datasource.AccountActivityDataSource
import datasource.AuthorizationStore
import app.session.AuthRepository
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException as ErrorType
import java.util.Calendar
import java.util.Date

class SessionInteractorImpl(private val authorizationStore : AuthorizationStore,
                            private val authRepository: AuthRepository,
                        private val tokenService : AccountActivityDataSource)  : AuthStateProvider {


    override suspend fun refreshState(newPassword: String) : AuthError? {
         return renewLogInForToken(newPassword)
    }

    // True when there is no authorization or its refresh token has expired
    override fun isLoggedIn() : Boolean {
        return authorizationStore.get()?.run {
            // Expiry is the creation time plus refreshExpiresIn seconds. A token created at 10:00
            // with 3600 expires at 11:00, so at 11:05 this returns true.
            val refreshExpiry = Calendar.getInstance().apply {
                time = token!!.createdAt
                add(Calendar.SECOND, token!!.refreshExpiresIn)
            }.time
            Date().after(refreshExpiry)
        }?:true
    }

    override fun isEnabled() : Boolean {
        return authorizationStore.get()?.isActive() ?: false
    }

    override suspend fun fetchStatus() : AuthError?  {

        // Null means the token refresh succeeded. An unauthorized API error becomes REFRESH_TOKEN_FAILURE,
        // and anything else is rethrown.
        return runCatching {
            authRepository.refreshToken()
            null
        }.onFailure {
            // Because onFailure is inline, this return leaves fetchStatus itself, so the error is
            // not rethrown.
            if(it is APIException && it.isUnauthorized) {
                return AuthError.REFRESH_TOKEN_FAILURE
            }
            throw it
        }.getOrNull()

    }

    suspend fun renewLogInForToken(newPassword : String) : AuthError? {
        val customer = tokenService.getCustomer()
        // If there is no customer or no phone number, the renewal ends with an unauthorized
        // APIException before any password change is attempted.
        val phoneNumber =  customer?.phoneNumber.let {
            it
        }?:throw APIException(ErrorType.Unauthorized.instance)

        return runCatching {
            authRepository.changePassword(phoneNumber, newPassword)
            null
        }.onFailure {
            if(it is APIException && it.isUnauthorized) {
                return AuthError.RENEW_LOGIN_FAILURE
            }
            throw it
        }.getOrNull()
    }
}
