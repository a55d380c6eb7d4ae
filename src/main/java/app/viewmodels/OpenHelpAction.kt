package app.viewmodels

import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import jaja.co.uk.presentation.screens.verification.results.ui.IdvVerificationResultsFragment

fun IdvVerificationResultsFragment.openHelpScreen() {
    HelpActivity.start(
        requireContext(),
        HelpPreferences(true, false),
    )
}
