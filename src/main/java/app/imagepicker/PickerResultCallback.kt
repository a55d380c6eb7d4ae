/*
 * Sends an Activity Result to one of three owners chosen by kind, and casts both the owner and the
 * result to what that branch expects. Kind 0 copies a validated picked image for an
 * ImagePickerFragment, the same way its pickerLauncher does. Kind 1 notifies a LoginFragment's
 * view model. Any other kind finishes an IntroducingFragment's activity when onboarding failed.
 */
package app.imagepicker

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.document.ui.BaseFragment
import app.picture.PairedClient
import jaja.co.uk.presentation.screens.login.extended.LoginFragment
import jaja.co.uk.presentation.screens.onBoarding.intro.IntroducingFragment
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingActivity
import java.util.Date

class PickerResultCallback<T>(val owner: BaseFragment, val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                val fragment = owner as ImagePickerFragment
                val uri = result as Uri?
                val helper = fragment.galleryHelper
                val context = fragment.requireContext()
                // Copies the picked image into a local file when it passes validation
                val file = uri?.takeIf { helper.validator.validate(it).isValid }?.let {
                    val created = helper.fileStorage.createFile("${Date().time}.jpg")
                    created.createNewFile()
                    PairedClient.copyToFile(created, context.contentResolver.openInputStream(it))
                    created
                }

                // A null or rejected Uri ends in onPictureFailed.
                file?.let { fragment.onPictureReady(it) } ?: run { fragment.onPictureFailed() }
            }
            // The result value is ignored for this kind.
            1 -> (owner as LoginFragment).viewModel.onPendingFeaturesResult()
            else -> {
                val fragment = owner as IntroducingFragment
                // A null result, or any outcome other than OnBoardingFailed, leaves the activity
                // running.
                when (result as StartOnBoardingActivity.OnBoardingResult?) {
                    StartOnBoardingActivity.OnBoardingResult.OnBoardingFailed ->
                        fragment.requireActivity().finish()
                    else -> Unit
                }
            }
        }
    }
}
