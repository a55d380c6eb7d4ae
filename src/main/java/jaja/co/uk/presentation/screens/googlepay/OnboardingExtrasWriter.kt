/*
 * Fills an Intent for the automatic-prompt entry point by tagging it AUTO_PROMPT and attaching the
 * given onboarding journey under "onboardingJourney".
 */
package jaja.co.uk.presentation.screens.googlepay

import android.content.Intent
import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney

class OnboardingExtrasWriter(
    private val journey: GooglePayOnboardingScreenJourney
) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent =
        intent.putExtra("entryPoint", GooglePayActivity.EntryPoint.AUTO_PROMPT)
            .putExtra("onboardingJourney", journey)
}
