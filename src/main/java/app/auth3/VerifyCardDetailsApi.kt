package app.auth3

/**
 * Checks the card details the customer typed (last four digits, expiry, encrypted CVV) and gives
 * a scope token for the next step.
 */
interface VerifyCardDetailsApi {
    suspend fun verify(cardLast4: String, expiryDate: String, encryptedCvv: String, keyId: String, token4Scope: String): String
}
