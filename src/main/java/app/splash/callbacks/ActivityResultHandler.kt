/*
 * Routes an activity result to one of two screens, chosen by an integer code. Code 0 treats the
 * instance as the splash activity and, on RESULT_OK, asks its subscription view model to recheck
 * pending features. Any other code treats the instance as the verification fragment. There, the
 * status and error extras are parsed into a verification result, which decides whether to navigate
 * onward, cancel, or finish the host activity.
 */
package app.splash.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.splash.SplashActivity
import jaja.co.uk.presentation.screens.verification.process.IdvProcessFragment
import jaja.co.uk.util.logging.Logger
import androidx.navigation.ActionOnlyNavDirections
import verification.ToolbarMode
import verification.VerificationResult

/**
 * The instance must match the code: 0 needs a SplashActivity and any other value needs an
 * IdvProcessFragment, or the cast throws.
 */
class ActivityResultHandler(private val instance: Any, private val type: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                (instance as SplashActivity).run {
                    if (result.resultCode == Activity.RESULT_OK) {
                        subscriptionViewModel.checkPendingFeaturesAvailability()
                    }
                }
            }
            else -> {
                (instance as IdvProcessFragment).run {
                    // A missing status extra leaves the result null, which takes the cancel path
                    // below.
                    val verificationResult = result.data?.getStringExtra(ToolbarMode.STATUS_EXTRA)?.let {
                        var errorId: VerificationResult.Error? = null
                        if (it == VerificationResult.Status.ERROR.toString()) {
                            // The error extra is read only for ERROR status; if it is absent, the
                            // error becomes UNKNOWN_ERROR.
                            errorId = result.data?.getStringExtra(ToolbarMode.ERROR_EXTRA)
                                ?.let { errorExtra -> VerificationResult.Error.valueOf(errorExtra) }
                                ?: VerificationResult.Error.UNKNOWN_ERROR
                        }

                        VerificationResult(VerificationResult.Status.valueOf(it), errorId)
                    }
                    if (verificationResult != null) {
                        when (verificationResult.status) {
                            VerificationResult.Status.DONE -> {
                                // DONE hands the navigation action to addDestinationListener
                                // instead of navigating here.
                                addDestinationListener(ActionOnlyNavDirections(R.id.navigateToWaitingForResultsFragment))
                            }
                            VerificationResult.Status.CANCELED -> {
                                requireActivity().run {
                                    setResult(Activity.RESULT_CANCELED)
                                    finish()
                                }
                            }
                            VerificationResult.Status.ERROR -> {
                                Logger.error("Verification error occurred: ${verificationResult.error}")
                                // Unlike CANCELED, ERROR sets no result and uses the nullable
                                // activity, so a detached fragment skips the finish.
                                activity?.finish()
                            }
                            else -> Unit
                        }
                    } else {
                        Logger.error("Unexpected result from Garsavex SDK activity $result")
                        requireActivity().run {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }
                }
            }
        }
    }
}
