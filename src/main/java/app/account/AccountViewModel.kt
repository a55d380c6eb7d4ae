package app.account

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.customer.EventTransformer

/**
 * The customer's account view model as the Koin modules register it: it holds the address
 * updater and the analytics tracker; no screen of the app reads it yet.
 */
class AccountViewModel(
    val eventTransformer: EventTransformer,
    val analyticsTracker: AnalyticsTracker
) : ViewModel()
