/*
 * Holds one Koin definition that builds a CardReplacementViewModel from an EventSource and a
 * DispatcherProvider resolved in the calling scope. It ignores any injection parameters.
 */
package app.discover.di

import app.card.replacement.CardReplacementViewModel
import dispatchers.DispatcherProvider
import app.customer.EventSource
import org.koin.core.definition.Definition

object DiscoverViewModelFactory {

	val Factory: Definition<CardReplacementViewModel> = {
		CardReplacementViewModel(get<EventSource>(), get<DispatcherProvider>())
	}
}
