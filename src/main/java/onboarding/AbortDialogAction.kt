package onboarding

import jaja.co.uk.presentation.screens.onBoarding.OnBoardingFragment

/**
 * "Yes" on the abort dialog: leaves the web journey (its progress is kept by the journey) and
 * closes the onboarding screen.
 */
class AbortDialogAction(private val fragment: OnBoardingFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
