/*
 * Loads the credit limit in the view model scope and posts it, as a Double, to amount.
 */
package app.provisioning

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun PickDirectDebitAmountOptionViewModel.fetchCreditLimit() {
    viewModelScope.launch {
        amount.postValue(provisioningRepository.getCreditLimit().toDouble())
    }
}
