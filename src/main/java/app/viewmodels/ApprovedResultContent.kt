package app.viewmodels

import androidx.compose.runtime.Composable
import app.verification.result.VerificationApproved
import jaja.co.uk.presentation.screens.verification.results.ui.IdvVerificationResultsFragment

@Composable
fun IdvVerificationResultsFragment.ApprovedResultContent() {
    VerificationApproved(
        onClickButton = this::closeScreen,
    )
}
