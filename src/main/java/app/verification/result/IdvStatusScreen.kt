/*
 * Shows a centred progress spinner with a waiting message while the verification result is
 * awaited, and turns the view model's session state into caller callbacks. IdvVerificationScreen
 * draws IdvWaitingContent on every composition. It also collects the flow returned by
 * getSessionUrl() as lifecycle-aware state, starting from null. A LaunchedEffect keyed on that
 * state sends a completed status to onResultsReceived or an error to onError. Any other state,
 * including the initial null, leaves the waiting UI in place and calls nothing.
 */
package app.verification.result

import app.viewmodels.RepositoryViewModel
import app.viewmodels.SessionUrlState
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.progressTextTopPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import org.koin.androidx.compose.koinViewModel

/**
 * Static waiting layout with no state of its own; the inner padding supplied by the Scaffold goes
 * on the outer Column so content keeps clear of the insets the Scaffold reports.
 */
@Composable
public fun IdvWaitingContent(
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        content = { padding ->
            val boxModifier: Modifier = Modifier
                .fillMaxWidth()
                .padding(padding)

            Column(
                modifier = boxModifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Companion.CenterHorizontally,
            ) {
                Column(
                    modifier = modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally,
                ) {
                    // No progress value is passed, so the spinner is indeterminate and keeps
                    // animating for as long as it stays in composition.
                    CircularProgressIndicator()

                    Text(
                        modifier = modifier.padding(
                            top = LocalDimensions.current.progressTextTopPadding,
                        ),
                        text = stringResource(
                            R.string.idv_waiting_for_results_screen_text
                        ),
                        style = LocalTypography.current.body01,
                        color = LocalColors.current.secondaryText,
                    )
                }
            }
        }
    )
}

/**
 * viewModel defaults to an instance resolved through Koin, so callers can pass their own instead.
 */
@Composable
public fun IdvVerificationScreen(
    modifier: Modifier = Modifier,
    viewModel: RepositoryViewModel = koinViewModel<RepositoryViewModel>(),
    onResultsReceived: (IdvSessionVerificationStatusResult) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // The waiting content is drawn whatever the session state is; leaving this screen is up to the
    // callbacks.
    IdvWaitingContent(
        modifier = modifier,
    )
    // Collection pauses while the lifecycle is below STARTED and resumes afterwards; null means
    // nothing has been emitted yet.
    val sessionUrlState: SessionUrlState? by viewModel.getSessionUrl().collectAsStateWithLifecycle(
        initialValue = null,
    )
    // The callbacks are invoked once each time the collected state changes to an outcome.
    LaunchedEffect(sessionUrlState) {
        when (val it = sessionUrlState) {
            is SessionUrlState.SessionComplete -> {
                // This runs once per new SessionComplete state, not on every recomposition.
                onResultsReceived(
                    it.status
                )
            }

            is SessionUrlState.Error -> {
                // The Throwable carried by the Error state is handed to the caller as is.
                onError(
                    it.error
                )
            }

            else -> {}
        }
    }
}
