package app.card.validation

import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile

/**
 * The cards of [source] as the Google Pay state reads them: its card flow starts once the cards are
 * known, leaving out the "no card" of a store the cards are not loaded into yet.
 */
class LoadedCards(private val source: CardRepository) : CardRepository by source {
    override fun getCardFlow(): Flow<CreditCard?> = source.getCardFlow().dropWhile { it == null }
}
