package app.viewmodels

import androidx.compose.runtime.Composable
import app.verification.result.VerificationDeclined
import jaja.co.uk.presentation.screens.verification.results.ui.IdvVerificationResultsFragment

@Composable
fun IdvVerificationResultsFragment.DeclinedResultContent() {
    VerificationDeclined(
        onClickButton = this::closeScreen,
        onClickHelp = this::openHelpScreen,
    )
}
