package app.viewmodels

import androidx.compose.runtime.Composable
import app.theme.AppThemeContent
import app.verification.result.IdvVerificationScreen
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import jaja.co.uk.presentation.screens.verification.results.ui.IdvWaitingForResultsFragment
import jaja.co.uk.presentation.screens.verification.ui.IdvRetryAction
import jaja.co.uk.util.logging.Logger

@Composable
internal fun IdvWaitingForResultsFragment.WaitingForResultsScaffold() {
    AppThemeContent {
        IdvVerificationScreen(
            onResultsReceived = this@WaitingForResultsScaffold::navigateToResult,
            onError = this@WaitingForResultsScaffold::navigateToError,
        )
    }
}

private fun IdvWaitingForResultsFragment.navigateToResult(result: IdvSessionVerificationStatusResult) {
    navigateTo(NavigateToVerificationResultsDestination(result))
}

private fun IdvWaitingForResultsFragment.navigateToError(e: Throwable) {
    Logger.errorWithCause("Verification error occurred", e)
    navigateTo(NavigateToErrorDestination(IdvRetryAction.WAIT_FOR_RESULTS))
}
