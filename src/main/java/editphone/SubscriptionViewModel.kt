package editphone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.model.SubscriptionGroupStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SubscriptionViewModel : ViewModel() {

    val coroutineScope: CoroutineScope
        get() = viewModelScope

    // Null until a subscription group status is known for the customer.
    val subscriptionStatus = MutableStateFlow<SubscriptionGroupStatus?>(null)
}
