/*
 * Asks homeViewModel on the IO dispatcher for a Google Pay prompt journey for the current
 * launchMode, and only when one comes back starts GooglePayActivity carrying it.
 */
package jaja.co.uk.presentation.screens.main

import jaja.co.uk.presentation.screens.googlepay.GooglePayActivity
import jaja.co.uk.presentation.screens.googlepay.OnboardingExtrasWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.checkForGooglePayPrompt() = withContext(Dispatchers.IO) {
    homeViewModel.getGooglePayPromptJourney(launchMode)?.let {
        startActivity(
            GooglePayActivity.intent(this@checkForGooglePayPrompt) {
                // The journey is applied to the lambda's receiver through OnboardingExtrasWriter.
                OnboardingExtrasWriter(it).invoke(this)
            },
        )
    }
}
