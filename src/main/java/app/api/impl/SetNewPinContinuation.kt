/*
 * Holds a card id, a new PIN and its confirmation; calling the instance sends them to impl's
 * api.setNewPin in a NewPinBody.
 */
package app.api.impl

internal class SetNewPinContinuation(
    private val impl: CardPinApiImpl,
    private val cardId: Long,
    private val newPin: String,
    private val confirmPin: String
) {
    suspend operator fun invoke() {
        impl.api.setNewPin(cardId, CardPinApiImpl.NewPinBody(newPin, confirmPin))
    }
}
