package app.cards.common

import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo

/** The details of the additional cardholder a card belongs to. */
interface SytaTroInfoUseCase {
    suspend fun getInfo(creditCard: CreditCard): SytaTroInfo
}
