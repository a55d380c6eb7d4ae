/*
 * Shows the manual-review verification result. The screen composable tracks a ManualReviewEvent
 * through the StateViewModel's state when it enters composition, then renders a Scaffold whose
 * body is PendingVerificationContent, wired to the finish callback.
 */
package app.verification.result

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import org.koin.androidx.compose.koinViewModel
import app.viewmodels.StateViewModel
import reviewevents.ManualReviewEvent

@Composable
fun IdvManualReviewVerificationResultScreen(
    modifier: Modifier = Modifier,
    viewModel: StateViewModel = koinViewModel<StateViewModel>(),
    onFinishButtonClicked: () -> Unit
) {
    LaunchedEffect(key1 = Unit) {
        viewModel.state.track(ManualReviewEvent())
    }
    IdvManualReviewResultContent(modifier, onFinishButtonClicked)

}

@Composable
fun IdvManualReviewResultContent(modifier: Modifier = Modifier, onFinishButtonClicked : () -> Unit) {
    // The same modifier is applied to the Scaffold and also passed to PendingVerificationContent,
    // along with the Scaffold's inner padding values.
    Scaffold(
        modifier = modifier.safeDrawingPadding(),
        content = {
            PendingVerificationContent(modifier, onFinishButtonClicked, it)
        }
    )
}
