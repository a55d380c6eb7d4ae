/*
 * Maps each provisioning state emitted by the view model to an action on the fragment. It either
 * opens the wallet-creation or push-tokenize activity, whose results come back to the fragment's
 * onActivityResult with codes 901 and 900, or it shows the final result.
 */
package googlepay

import googlepay.GooglePayProvisioningViewModel.ProvisioningState
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import provisioning.ProvisioningResult

class ProvisioningStateCollector(private val fragment: GooglePayProvisioningFragment) :
    FlowCollector<GooglePayProvisioningViewModel.ProvisioningState> {
    override suspend fun emit(value: GooglePayProvisioningViewModel.ProvisioningState) {
        when (value) {
            GooglePayProvisioningViewModel.ProvisioningState.CreatingWalletState -> {
                Logger.debug("Handling create wallet state")
                // Resetting to ReadyState before acting means this state is handled once, and it
                // lets the same state be emitted again later, since a StateFlow drops a value
                // equal to the current one.
                fragment.viewModel.mutableState.value = ProvisioningState.ReadyState
                fragment.viewModel.galveLiaClient.createWallet(fragment.requireActivity(), 901)
            }
            is GooglePayProvisioningViewModel.ProvisioningState.TokenizeRequestPending -> {
                Logger.debug("Handling tokenize request pending state")
                fragment.viewModel.mutableState.value = ProvisioningState.ReadyState
                fragment.viewModel.galveLiaClient.pushTokenize(
                    fragment.requireActivity(),
                    value.pushTokenizeRequest,
                    900,
                )
            }
            is GooglePayProvisioningViewModel.ProvisioningState.ProvisioningComplete -> {
                Logger.debug("Handling provisioning complete state")
                fragment.viewModel.mutableState.value = ProvisioningState.ReadyState
                when (value.result) {
                    ProvisioningResult.SUCCESS -> fragment.showSuccessState()
                    ProvisioningResult.ERROR -> fragment.showErrorState()
                    // A cancelled provisioning closes the whole activity instead of showing a
                    // result view.
                    ProvisioningResult.CANCELED -> fragment.requireActivity().finish()
                }
            }
            ProvisioningState.ReadyState -> {
                // do nothing
            }
        }
    }
}
