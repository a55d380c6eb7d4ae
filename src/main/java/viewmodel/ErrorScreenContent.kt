package viewmodel

import androidx.compose.runtime.Composable
import app.theme.AppThemeContent
import app.verification.result.IdvErrorScreen
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.verification.error.IdvErrorFragment
import jaja.co.uk.presentation.screens.verification.ui.IdvRetryAction
import org.koin.compose.KoinContext

/**
 * The ID&V error screen in the app theme; "try again" goes back to the step the error came from:
 * a new verification, or waiting for the results again.
 */
@Composable
fun ErrorScreenContent(fragment: IdvErrorFragment) {
    // The Koin of the running program, for the error screen's view model.
    KoinContext { AppThemeContent {
        IdvErrorScreen(onTryAgainButtonClicked = {
            when (fragment.args.idvRetryAction) {
                IdvRetryAction.RESTART_IDV -> fragment.navigateTo(R.id.navigateToIdvProcessFragment)
                IdvRetryAction.WAIT_FOR_RESULTS -> fragment.navigateTo(R.id.navigateToWaitingForResultsFragment)
            }
        })
    } }
}
