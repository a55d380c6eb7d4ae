package app.auth3

/** Where the sign-in credentials and the customer's session are kept. */
interface CredentialsStore {
    suspend fun saveCredentials(username: String, password: String)

    suspend fun saveSession(customerId: Long, session: String)
}
