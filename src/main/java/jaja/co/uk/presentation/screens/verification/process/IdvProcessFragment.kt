/*
 * Starts an identity-verification session and hands it to the Garsavex SDK's verification
 * activity. onCreate starts collecting the view model's events and then calls startVerification,
 * and each emitted Resource is handled in collectIdvVerificationState. An error sends a
 * restart-ID&V retry request. A success whose status is already APPROVED or DECLINED is logged and
 * finishes the activity. Any other success launches the SDK with the session URL and the app's
 * theme, and the result comes back through the launcher registered when the fragment is
 * constructed. Loading is ignored.
 */
package jaja.co.uk.presentation.screens.verification.process

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import branding.FontSet
import branding.ThemeOverride
import branding.VerificationConfig
import com.garsavex.sdk.GarsavexSdk
import idv.verification.intro.IdvVerificationIntroductionViewModel
import idvstate.IdvVerificationState
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import result.Result as Resource
import jaja.co.uk.presentation.screens.verification.ui.IdvRetryAction
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.launch
import app.viewmodels.NavigateToErrorDestination as RetryRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.document.ui.BaseFragment
import app.splash.callbacks.ActivityResultHandler

class IdvProcessFragment : BaseFragment() {

    private val viewModel: IdvVerificationIntroductionViewModel by viewModel()

    /**
     * Registered as a property initialiser because result launchers must be registered before the
     * fragment is created. Done goes on to wait for the results; a cancel or an error closes the activity.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection only runs while the fragment is at least STARTED, so this job, launched
            // in onCreate, waits until then. It is cancelled when the fragment drops below STARTED
            // and restarted when it returns.
            viewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(::collectIdvVerificationState)
        }
        // This runs on every onCreate, including when the fragment is recreated from saved state.
        viewModel.startVerification()
    }

    private fun collectIdvVerificationState(resource: Resource<IdvVerificationState>) {
        when (resource) {
            is Resource.Error -> {
                Logger.error("Verification error occurred: $resource")
                // A failed session does not close the screen. Instead it hands a RESTART_IDV retry
                // action to the base fragment's destination listener.
                addDestinationListener(RetryRequest(IdvRetryAction.RESTART_IDV))
            }

            Resource.Loading -> Unit

            is Resource.Success -> {
                // result is nullable, so a missing result or status falls through to the else
                // branch. For example, a null status matches neither APPROVED nor DECLINED, so the
                // SDK is launched.
                val resultStatus = resource.data.result?.status
                if (resultStatus == IdvSessionVerificationStatusResult.APPROVED ||
                    resultStatus == IdvSessionVerificationStatusResult.DECLINED
                ) {
                    // Terminal statuses are logged at error level and finish the host activity
                    // instead of launching the SDK.
                    Logger.error("Unexpected ID&V status: $resultStatus")
                    requireActivity().finish()
                } else {
                    // Starts the verification flow for the session, styled with the app's colours and fonts
                    resultLauncher.launch(
                        GarsavexSdk.createLaunchIntent(
                            requireActivity(),
                                resource.data.url,
                                VerificationConfig(
                                    ThemeOverride(
                                        backgroundColor = ContextCompat.getColor(requireActivity(), R.color.fwColor01),
                                        primaryColor = ContextCompat.getColor(requireActivity(), R.color.uiInteractive02),
                                        accentColor = ContextCompat.getColor(requireActivity(), R.color.textLink01),
                                        cornerRadius = 4.0f,
                                        backgroundPrimaryColor = ContextCompat.getColor(requireActivity(), R.color.textFw01),
                                        secondaryColor = ContextCompat.getColor(requireActivity(), R.color.textInteractive01),
                                        logoId = R.drawable.idv_verification_logo,
                                        fontSet = FontSet(
                                            primaryFontId = R.font.body_01,
                                            secondaryFontId = R.font.body_01,
                                            primaryBoldFontId = R.font.body_01_emphasise
                                        )
                                    )
                                )
                        )
                    )
                }
            }
        }
    }
}
