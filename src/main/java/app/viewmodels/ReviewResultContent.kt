package app.viewmodels

import androidx.compose.runtime.Composable
import app.verification.result.VerificationUnderReview
import jaja.co.uk.presentation.screens.verification.results.ui.IdvVerificationResultsFragment

@Composable
fun IdvVerificationResultsFragment.ReviewResultContent() {
    VerificationUnderReview(
        onClickButton = this::closeScreen,
        onClickDial = DialPhoneNumberAction(this),
    )
}
