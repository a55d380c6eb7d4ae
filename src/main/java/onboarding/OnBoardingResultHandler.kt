package onboarding

import androidx.activity.result.ActivityResultCallback
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingFragment
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingActivity.OnBoardingResult

/**
 * The onboarding chat's answer to the web journey: a chat that could not go on closes the journey's
 * screen too; no result leaves it open.
 */
class OnBoardingResultHandler(private val fragment: OnBoardingFragment) : ActivityResultCallback<OnBoardingResult?> {
    override fun onActivityResult(result: OnBoardingResult?) {
        if (result == OnBoardingResult.OnBoardingFailed) {
            fragment.requireActivity().finish()
        }
    }
}
