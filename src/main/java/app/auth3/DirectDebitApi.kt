package app.auth3

import app.account.model.UserProfile

/**
 * The partner (SSO) profile on the back end: the profile for a login code, and the current one.
 */
interface DirectDebitApi {
    suspend fun fetchProfile(code: String, codeVerifier: String): UserProfile

    suspend fun fetchCurrentProfile(): UserProfile
}
