/*
 * Callable that asks the owner's api for a cardholder's phone number by id and reference.
 */
package app.api.impl

class GetCardholderPhoneNumberSuspend(
    private val owner: SytaTroApiImpl,
    private val cardholderId: Long,
    private val cardholderRef: String
) {

    suspend operator fun invoke(): Response<CardholderPhoneDetails> {
        return owner.api.getCardholderPhoneNumber(cardholderId, cardholderRef)
    }
}
