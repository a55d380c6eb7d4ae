/*
 * Shows the identity-verification error screen. IdvErrorScreen records an IdvErrorEvent through
 * the view model's tracker when it enters composition, then hands off to IdvErrorContent, which
 * takes only the retry callback. IdvErrorContent places a warning icon and a centred message
 * inside a Scaffold, followed by an actionDialog whose primary button calls that callback, so the
 * caller decides what retrying does.
 */
package app.verification.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.koin.androidx.compose.koinViewModel
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors
import app.theme.LocalInteractiveColors
import app.compose.widgets.actionDialog
import errorevents.IdvErrorEvent
import jaja.asda.co.uk.R
import viewmodel.ScreenViewModel

@Composable
fun IdvErrorScreen(
    onTryAgainButtonClicked: () -> Unit,
    viewModel: ScreenViewModel = koinViewModel<ScreenViewModel>()
) {
    // Keyed on Unit, so the event is tracked when the screen enters composition and not again on
    // recomposition; it fires again only if the screen leaves composition and comes back.
    LaunchedEffect(key1 = Unit) {
        viewModel.viewModel.tracker.track(IdvErrorEvent())
    }

    IdvErrorContent(onTryAgainButtonClicked)
}

@Composable
fun IdvErrorContent(onTryAgainButtonClicked: () -> Unit) {
    androidx.compose.material.Scaffold(modifier = Modifier.safeDrawingPadding()) {
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.padding(it).safeDrawingPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // weight with fill = false lets the icon and message take no more than the space left
            // over by the actionDialog below, without stretching to fill it, so the button stays
            // on screen when the message is long.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(horizontal = LocalDimensions.current.size24)
                    .safeDrawingPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The null contentDescription makes screen readers skip the icon; the message text
                // below carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_warning_large),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = LocalDimensions.current.size24),
                    tint = LocalInteractiveColors.current.iconWarning
                )

                Text(
                    text = stringResource(R.string.idv_error_screen_error_text),
                    modifier = Modifier,
                    color = LocalExtendedColors.current.textPrimary,
                    style = LocalColorScheme.current.body02,
                    textAlign = TextAlign.Center
                )
            }

            actionDialog(
                onPrimaryButtonClicked = onTryAgainButtonClicked,
                primaryButtonText = stringResource(R.string.idv_error_screen_try_again_button_text)
            )

        }
    }
}
