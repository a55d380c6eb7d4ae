package app.auth

import app.auth3.Step
import app.data.AuthorizationStore
import app.session.AuthRepository
import authorization.TokenAuthorizer
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiError
import jaja.co.uk.domain.entity.Authorization

class AuthorizationServiceImpl(
    private val store: AuthorizationStore,
    private val api: Step,
    private val session: TokenAuthorizer
) : AuthRepository {

    override suspend fun refreshToken() {

        // Refreshing needs a stored authorization; without one it fails as Unauthorized.
        val authorization = store.get() ?: throw APIException(ApiError.Unauthorized)

        val oauth = authorization.token
        // The new token replaces the old one on the same object, so the session below receives the
        // refreshed token.
        authorization.token = api.refreshToken(
            token = oauth
        )
        store.delete(authorization)
        session.authorizeToken(bearerToken = authorization.token)

    }

    override suspend fun login(username: String, password: String): Authorization {
        val token = api.login(
            userName = username,
            password = password
        )
        val authorization = Authorization(
            token = token, customerIdentifier = false,
        )
        // The customer id is fetched with the token just issued by login.
        authorization.customerId = api.fetchCustomerId(
            token = token
        )
        store.delete(authorization)
        return authorization
    }

    override suspend fun logOut() {
        // Only APIException from revoking or processRequest is swallowed; other exceptions still
        // propagate.
        try {
            val authorization = store.get()
            // Revocation is skipped when nothing is stored or there is no refresh token.
            authorization?.token?.refreshToken?.let {
                api.revokeRefreshToken(
                    refreshToken = it
                )
            }
            session.processRequest()
        } catch (e: APIException) {
            // failures while logging out are ignored
        }
    }

    override suspend fun renewLogin(username: String, password: String) {
        val oldAuthorization =
            store.get() ?: throw APIException(ApiError.Unauthorized)
        val authorizationToken = api.login(
            userName = username,
            password = password
        )
        // The customer identifier and customer id carry over from the stored authorization; only
        // the token is new.
        val verification = oldAuthorization.customerIdentifier
        val newAuthorization = Authorization(
            token = authorizationToken,
            customerId = store.get()?.customerId
                ?: throw APIException(ApiError.Unauthorized),
            customerIdentifier = verification
        )
        store.delete(newAuthorization)
        session.authorizeToken(bearerToken = newAuthorization.token)
    }

    override fun getAuthorization(): Authorization? {
        return store.get()
    }
}
