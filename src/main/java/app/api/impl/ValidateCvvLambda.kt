/*
 * Validates a card's CVV and returns only the token from the response, sending cardNumber as
 * keyId, expiry as encryptedCvv and cvv as requiredScope4Token.
 */
package app.api.impl

class ValidateCvvLambda(
    private val api: TransactionUpdateImpl,
    private val cardId: Long,
    private val cardNumber: String,
    private val expiry: String,
    private val cvv: String,
) {
    suspend operator fun invoke() = api.service.validateCVV(
        cardId = cardId,
        validateRequest = ValidateCvvBody(
            keyId = cardNumber, encryptedCvv = expiry,
            requiredScope4Token = cvv
        )
    ).token
}
