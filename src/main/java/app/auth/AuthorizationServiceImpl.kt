/*
 * Keeps the stored Authorization in step with Step's token calls and the TokenAuthorizer session.
 * login fetches a token and customer id and saves a new record with phone verification unset,
 * without passing the token to the session. refreshToken and changePassword both need a record
 * saved earlier: they save the new token, then authorize the session with it. clearSession tries
 * to revoke the refresh token, then calls processRequest, and ignores APIException throughout.
 */
package app.auth

import app.auth3.Step
import datasource.AuthorizationStore
import app.session.AuthRepository
import authorization.TokenAuthorizer
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import jaja.co.uk.domain.entity.Authorization

class AuthorizationServiceImpl(
    private val store: AuthorizationStore,
    private val api: Step,
    private val session: TokenAuthorizer
) : AuthRepository {

    override suspend fun refreshToken() {

        val authorization = store.get() ?: throw APIException(ApiException.Unauthorized.instance)

        val oauth = authorization.token
        // The new token replaces the field on the same stored object, so customerId and the phone
        // verification flag stay unchanged.
        authorization.token = api.refreshToken(
            token = oauth
        )
        store.save(authorization)
        // Called only after the save, so the store already holds the token the session is given.
        session.authorizeToken(bearerToken = authorization.token)

    }

    override suspend fun login(username: String, password: String): Authorization {
        val token = api.fetchToken(
            username = username,
            password = password
        )
        val authorization = Authorization(
            token = token, phoneVerificationCompleted = false,
        )
        // If this second call throws, nothing has been saved yet, because the save comes after it.
        authorization.customerId = api.getUserId(
            token = token
        )
        store.save(authorization)
        return authorization
    }

    override suspend fun clearSession() {
        try {
            val authorization = store.get()
            // The revoke is skipped when there is no stored authorization or it has no refresh
            // token.
            authorization?.token?.refreshToken?.let {
                try {
                    api.revoke(
                        refreshToken = it
                    )
                } catch (e: APIException) {
                    // a failed revoke still lets the session be cleared below
                }
            }
            // Reached whether the revoke succeeded, failed with APIException, or was skipped.
            session.processRequest()
        } catch (e: APIException) {
            // failures while logging out are ignored
        }
    }

    override suspend fun changePassword(username: String, password: String) {
        val oldAuthorization =
            store.get() ?: throw APIException(ApiException.Unauthorized.instance)
        val authorizationToken = api.fetchToken(
            username = username,
            password = password
        )
        // Only the verification flag and the customer id carry over. The customer id comes from a
        // second store read, so an empty store at that point still throws Unauthorized.
        val verification = oldAuthorization.phoneVerificationCompleted
        val newAuthorization = Authorization(
            token = authorizationToken,
            customerId = store.get()?.customerId
                ?: throw APIException(ApiException.Unauthorized.instance),
            phoneVerificationCompleted = verification
        )
        store.save(newAuthorization)
        session.authorizeToken(bearerToken = newAuthorization.token)
    }

    override fun getAuthorization(): Authorization? {
        return store.get()
    }
}
