package credentials

/**
 * Completes an additional cardholder's registration: the passcode and password chosen in the chat,
 * with the scope token of the card check.
 */
interface ChatTokenStore {
    suspend fun verifyCard(passcode: String, password: String, token4Scope: String)
}
