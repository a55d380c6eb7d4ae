/*
 * Sends a CVV verification for a card through the store and ignores the result, passing phone as
 * keyId, token as encryptedCvv and code as token4Scope.
 */
package app.api.impl

class ChangePhoneLambda(
    private val api: TransactionUpdateImpl,
    private val cardId: Long,
    private val phone: String,
    private val token: String,
    private val code: String,
) {
    suspend operator fun invoke() {
        api.store.verifyCardCvv(
            cardId = cardId,
            body = ValidateCVVBodyChangePhone(
                keyId = phone, encryptedCvv = token,
                token4Scope = code
            )
        )
    }
}
