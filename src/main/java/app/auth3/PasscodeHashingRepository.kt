package app.auth3

/**
 * Stores the customer's passcode (hashed by the back end), with a realm or a scope token.
 */
interface PasscodeHashingRepository {
    suspend fun hashPasscodeWithRealm(passcode: String, helper: String)

    suspend fun hashPasscodeWithToken(cardId: Long, passcode: String)

    suspend fun resetPasscode(token: String, passcode: String)

    suspend fun updatePasscode(password: String)
}
