package confirmemail

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.customer.LatestSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** The contact-support screen for confirming an e-mail: the stored customer's address. */
class ConfirmEmailViewModel(
    private val customers: LatestSource,
    private val tracker: AnalyticsTracker,
) : ViewModel() {

    fun emailFlow(): Flow<String> = customers.observe().mapNotNull { it.email }
}
