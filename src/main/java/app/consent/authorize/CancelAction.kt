/*
 * Leaves the flow without calling the repository: it posts loading, waits 50 ms, then posts the
 * cancel URI built from the same consent and referenceId.
 */
package app.consent.authorize

import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize.AuthorizeBravoZaFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CancelAction(private val fragment: AuthorizeBravoZaFragment) : () -> Unit{
    override fun invoke() {
        fragment.viewModel.mainScope.launch {
            fragment.viewModel.loading.postValue(null)
            delay(50)
            fragment.viewModel.redirectUri.postValue(fragment.viewModel.uriBuilder.buildCancelUri(fragment.viewModel.consent, fragment.viewModel.referenceId))
        }
    }
}
