/*
 * Clears the view model's loading flag, then starts provisioning on
 * GooglePayProvisioningViewModel.
 */
package googlepay

class ProvisionCardCoroutine(private val viewModel: GooglePayProvisioningViewModel) {

    suspend fun run() {

        @Suppress("UNUSED_VARIABLE") val config = viewModel.provisioningConfig

        viewModel.mutableLoading.value = false
        viewModel.startProvisioning()
    }
}
