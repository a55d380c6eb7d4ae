package jaja.co.uk.presentation.screens.verification.ui

import androidx.activity.ComponentActivity

/**
 * Opens the ID&V screens from a host activity; created with the activity (before it starts), as
 * the Activity Result API asks.
 */
class Verification(activity: ComponentActivity) {

    /** The ID&V screen to open, with the entry point IdvActivity starts at. */
    enum class VerificationScreen(val entryPoint: IdvLauncher.IdvEntryPoint) {
        PROMPT(IdvLauncher.IdvEntryPoint.PROMPT),
    }

    private val launcher = activity.registerForActivityResult(IdvLauncher()) {}

    fun show(screen: VerificationScreen) = launcher.launch(screen.entryPoint)
}
