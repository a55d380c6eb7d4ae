/*
 * Holds a card id and three PIN strings; calling the instance passes the id and a CardPinBody of
 * current, new and confirm PIN to setCardPin.
 */
package app.api.impl

internal class SetCardPinContinuation(
    private val impl: CardPinApiImpl,
    private val cardId: Long,
    private val currentPin: String,
    private val newPin: String,
    private val confirmPin: String
) {
    suspend operator fun invoke() {
        impl.api.setCardPin(cardId, CardPinApiImpl.CardPinBody(currentPin, newPin, confirmPin))
    }
}
