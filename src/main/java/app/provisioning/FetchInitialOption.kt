/*
 * Refreshes the wallet and, only when the result is non-null and pending, posts its amount option
 * as the current state.
 */
package app.provisioning

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun PickDirectDebitAmountOptionViewModel.fetchInitialOption() {
    viewModelScope.launch {
        walletRepository.update(false)?.takeIf { it.isPending() }?.amountOption?.let(provisioningState::postValue)
    }
}
