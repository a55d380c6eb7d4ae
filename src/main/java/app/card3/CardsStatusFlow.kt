/*
 * Wraps a flow of card lists and turns each list into one availability value, which it emits
 * downstream as soon as the list arrives. Collection goes through a private collector that maps
 * each list and forwards the result, and nothing is kept between lists.
 */
package app.card3

import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.presentation.screens.card.CardReplacementViewModel.CardChangeStatusAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardsStatusFlow(private val source: Flow<List<CreditCard>>) :
    Flow<CardChangeStatusAvailability> {
    @Suppress("DEPRECATION")
    override suspend fun collect(collector: FlowCollector<CardChangeStatusAvailability>) {
        source.collect(CardsStatusCollector(collector))
    }

    private class CardsStatusCollector(
        @Suppress("DEPRECATION") private val collector: FlowCollector<CardChangeStatusAvailability>,
    ) : FlowCollector<List<CreditCard>> {
        override suspend fun emit(value: List<CreditCard>) {
            collector.emit(
                CardChangeStatusAvailability(
                    readyToActivate = value.any { it.isReadyToActivate },
                    shouldUpdateDetails = value.any { it.shouldUpdateDetails() }
                )
            )
        }
    }
}
