package editphone

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.model.SubscriptionGroupStatus
import app.customer.LatestSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    private val customers: LatestSource,
    private val tracker: AnalyticsTracker,
) : ViewModel() {

    val coroutineScope: CoroutineScope
        get() = viewModelScope

    // Null until a subscription group status is known for the customer.
    val subscriptionStatus = MutableStateFlow<SubscriptionGroupStatus?>(null)

    init {
        // The customer's SMS subscription follows the stored customer: each update replaces it.
        viewModelScope.launch {
            customers.observe().collect { customer ->
                subscriptionStatus.value = SubscriptionGroupStatus(
                    SMS_CHANNEL,
                    customer.status,
                    customer.id.toString(),
                    customer.email,
                    customer.phoneNumber,
                )
            }
        }
    }

    private companion object {
        const val SMS_CHANNEL = "SMS"
    }
}
