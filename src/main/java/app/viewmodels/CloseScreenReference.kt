package app.viewmodels

import jaja.co.uk.presentation.screens.verification.results.ui.IdvVerificationResultsFragment

fun IdvVerificationResultsFragment.closeScreen() {
    requireActivity().finish()
}
