package app.viewmodels

import androidx.compose.runtime.Composable
import app.theme.AppThemeContent
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import jaja.co.uk.presentation.screens.verification.results.ui.IdvVerificationResultsFragment
import jaja.co.uk.util.logging.Logger

@Composable
fun IdvVerificationResultsFragment.ResultsScreenContent() {
    AppThemeContent {
        when (state.value.verificationResult) {
            IdvSessionVerificationStatusResult.APPROVED -> {
                val fragment = this
                app.viewmodels.ApprovedResultContent()
            }
            IdvSessionVerificationStatusResult.DECLINED -> {
                val fragment = this
                app.viewmodels.DeclinedResultContent()
            }
            IdvSessionVerificationStatusResult.RESUBMISSION_REQUESTED -> closeScreen()
            IdvSessionVerificationStatusResult.REVIEW -> {
                val fragment = this
                app.viewmodels.ReviewResultContent()
            }
            IdvSessionVerificationStatusResult.CREATED -> closeScreen()
            IdvSessionVerificationStatusResult.EXPIRED,
            IdvSessionVerificationStatusResult.ABANDONED,
            -> {
                Logger.error("Unexpected ID&V result ${state.value.verificationResult}")
                closeScreen()
            }

            null -> {
            }
        }
    }
}
