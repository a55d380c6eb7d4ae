/*
 * Shows the payment information screen as a subtitle plus markdown copy in a scrolling column
 * inside a Scaffold. PaymentInformationScreen gets its view model from Koin and records a shown
 * event when it enters composition. It then collects the open banking flag with lifecycle
 * awareness and hands it to PaymentInformationContent. That stateless composable uses the flag to
 * pick one of two text resources.
 */
package app.payments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.scroll.contentScroll
import app.compose.scroll.rememberContentScrollState
import app.compose.widgets.renderMarkdown as MarkdownText
import app.payments.events.PaymentInformationShownEvent
import app.payments.ui.NextPaymentViewModel as PaymentInformationViewModel
import app.theme.AppTheme
import jaja.asda.co.uk.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun PaymentInformationScreen(
    viewModel: PaymentInformationViewModel = koinViewModel()
) {
    // Keyed on Unit, so the event is sent once when the screen enters composition, not on every
    // recomposition; leaving and re-entering composition sends a new one.
    LaunchedEffect(Unit) {
        viewModel.repository.MarkShown(PaymentInformationShownEvent())
    }
    // Collection pauses while the lifecycle is below STARTED. Until the flow emits, the value is
    // false, so the standard text shows first and may then switch to the open banking text.
    val openBanking = viewModel.openBankingState.collectAsStateWithLifecycle(initialValue = false)
            .value
    PaymentInformationContent(openBanking)
}

@Composable
fun PaymentInformationContent(openBanking: Boolean = false) {
    // The Scaffold's inner padding is applied first and the fixed size16 inset second, so the
    // content clears the scaffold's reserved space before getting its own margin.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("PaymentInformationScreen"),
        content = { paddingValues ->
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(AppTheme.LocalDimensions.current.size16)
                    .contentScroll(rememberContentScrollState())
            ) {
                Text(
                    text = stringResource(id = R.string.payments_information_view_subtitle),
                    style = AppTheme.LocalTypography.current.subtitle01,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.testTag("PaymentInformationScreenSubtitle")
                )
                // Information copywriting markdown
                MarkdownText(
                    text = stringResource(
                        if (openBanking)
                            R.string.payments_information_view_text_open_banking
                        else
                            R.string.payments_information_view_text
                    ),
                    Modifier
                        .fillMaxSize()
                        .padding(top = AppTheme.LocalDimensions.current.size16)
                        .testTag("PaymentInformationScreenMarkdown"),
                    fontRes = R.font.body_01,
                )
            }
        }
    )
}
