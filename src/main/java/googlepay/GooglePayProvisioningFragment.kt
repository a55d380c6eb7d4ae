/*
 * Drives Google Pay push provisioning from a fragment whose subclasses supply the button, root
 * layout and success and error views. While the view is at least STARTED, it collects the view
 * model's state and loading flows. ProvisioningStateCollector reacts to each state by opening the
 * wallet-creation activity with request code 901 or the push-tokenize activity with 900. Their
 * results return through onActivityResult, which writes the outcome into viewModel.mutableState or
 * reruns startProvisioning once a wallet exists, so state passes both ways between this fragment,
 * the collector and the view model.
 */
package googlepay

import android.app.Activity
import android.content.Intent
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.common.api.CommonStatusCodes
import googlepay.GooglePayProvisioningViewModel.ProvisioningState
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import provisioning.ProvisioningResult
import app.document.ui.BaseFragment

abstract class GooglePayProvisioningFragment : BaseFragment() {
    val viewModel: GooglePayProvisioningViewModel by viewModel()

    abstract fun hideButton()
    abstract fun getRootLayout(): RelativeLayout
    abstract fun showSuccessState()
    abstract fun showErrorState()

    override fun onPostViewCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors restart each time the view reaches STARTED and are cancelled when it
            // drops below, so no state is handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectProvisioningState() }
                launch { collectLoading() }
            }
        }
    }

    /**
     * Declared Nothing because a StateFlow never completes; the call ends only when the lifecycle
     * block cancels it.
     */
    private suspend fun collectLoading(): Nothing = viewModel.loading.collect(AddToGooglePayEnabledCollector<Any>(this))

    private suspend fun collectProvisioningState(): Nothing = viewModel.state.collect(ProvisioningStateCollector(this))

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // push provisioning request
            900 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The token id is only logged; a missing extra still counts as SUCCESS.
                        val issuerTokenId = data?.getStringExtra("extra_issuer_token_id")
                        if (issuerTokenId != null) {
                            Logger.info("Provisioning successful, tokenId=$issuerTokenId")
                        }
                        viewModel.mainScope.launch {
                            viewModel.mutableState.value =
                                ProvisioningState.ProvisioningComplete(ProvisioningResult.SUCCESS)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        Logger.info("Provisioning canceled")
                        viewModel.mainScope.launch {
                            viewModel.mutableState.value =
                                ProvisioningState.ProvisioningComplete(ProvisioningResult.CANCELED)
                        }
                    }
                    else -> {
                        // Every code other than OK and CANCELED maps to ERROR; the status name is
                        // only used in the log line.
                        val statusString = CommonStatusCodes.getStatusCodeString(resultCode)
                        Logger.info("Provision failed with code $resultCode: $statusString")
                        viewModel.mainScope.launch {
                            viewModel.mutableState.value =
                                ProvisioningState.ProvisioningComplete(ProvisioningResult.ERROR)
                        }
                    }
                }
            }
            // create wallet request
            901 -> {
                // Any other result does nothing here and leaves the state at ReadyState, which the
                // collector set before opening the wallet screen.
                if (resultCode == Activity.RESULT_OK) {
                    Logger.debug("Wallet successfully created, starting provisioning...")
                    viewModel.mainScope.launch {
                        viewModel.startProvisioning()
                    }
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
