/*
 * Exposes the customer address from an event source as LiveData, built lazily on first read and
 * collected in the view model's main coroutine context.
 */
package app.card.replacement

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import dispatchers.DispatcherProvider
import app.customer.EventSource
import customer.CustomerAddress
import viewmodel.coroutines.CommonViewModel

class CardReplacementViewModel(
    val factory : EventSource,
    tracker : DispatcherProvider
) : CommonViewModel(tracker) {

    val state : LiveData<CustomerAddress?> by lazy {
        factory.observeEvents().asLiveData(mainScope.coroutineContext)
    }
}
