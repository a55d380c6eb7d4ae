/*
 * Runs the consent cancellation call on the view model's main scope and turns its result into a
 * redirect: success goes through delayAndRedirect, while failure flags the error and posts the
 * failure event and the failure URI.
 */
package app.consent.authorize

import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize.AuthorizeBravoZaFragment
import kotlinx.coroutines.launch
import app.result.Result

class AuthorizeAction(private val fragment: AuthorizeBravoZaFragment) :() -> Unit{
    override fun invoke() {
        fragment.viewModel.mainScope.launch {
            val result = fragment.viewModel.invokeCall {
                fragment.viewModel.consentRepository.cancelConsent(fragment.viewModel.consent.consentRequest.consentId)
            }
            if (result is Result.Success) {
                fragment.viewModel.delayAndRedirect()
            }
            // A result that is neither Success nor Failure leaves every state unchanged.
            if (result is Result.Failure) {
                fragment.viewModel.hasError = true
                fragment.viewModel.failureEvent.postValue(null)
                fragment.viewModel.redirectUri.postValue(fragment.viewModel.uriBuilder.buildFailureUri(fragment.viewModel.consent, fragment.viewModel.referenceId))
            }
        }
    }
}
