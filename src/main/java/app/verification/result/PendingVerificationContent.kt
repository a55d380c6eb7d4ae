/*
 * Lays out the pending verification result as a vertically centred column. Its top part is a
 * horizontally centred icon, title and subtitle, with the finish button below. The caller's
 * scaffold padding goes on the outer column and the theme's screen padding on the inner block, so
 * the content respects both. Text comes from string resources, and colours and type come from
 * AppTheme. The only interaction is onFinish, which is passed to the button.
 */
package app.verification.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.widgets.ActionButton as Button
import app.theme.body
import app.theme.screenPadding
import app.theme.subtitleHorizontalPadding
import app.theme.title
import app.theme.titleBottomPadding
import app.theme.titleHorizontalPadding
import jaja.asda.co.uk.R
import app.theme.AppTheme

/**
 * Scaffold body of the pending identity verification result screen: a centred
 * icon with title and subtitle, followed by the finish button.
 */
@Composable
internal fun PendingVerificationContent(
    modifier: Modifier,
    onFinish: () -> Unit,
    padding: PaddingValues,
) {
    // Arrangement.Center centres the icon block and the button together as one group, within
    // whatever height the caller's modifier allows.
    Column(
        modifier = modifier
            .padding(padding),
        verticalArrangement = Arrangement.Center,
    ) {
        // The full-width Box lets contentAlignment centre the inner column horizontally, however
        // wide its text turns out to be.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimensions.screenPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The drawable is tinted with the theme's iconTint, so its colour follows the
                // active theme instead of the asset's own colours.
                Image(
                    painter = painterResource(
                        R.drawable.ic_pending_verification
                    ),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )

                // The top padding reuses screenPadding to set the gap below the icon, and
                // titleBottomPadding sets the gap to the subtitle.
                Text(
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimensions.titleHorizontalPadding,
                            top = AppTheme.dimensions.screenPadding,
                            end = AppTheme.dimensions.titleHorizontalPadding,
                            bottom = AppTheme.dimensions.titleBottomPadding,
                        ),
                    text = stringResource(
                        R.string.verification_result_screen_identity_pending_title
                    ),
                    style = AppTheme.typography.title,
                    color = AppTheme.colors.primaryText,
                    textAlign = TextAlign.Center,
                )

                // fillMaxWidth with TextAlign.Center keeps wrapped subtitle lines centred across
                // the full width, less the subtitle padding on each side.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppTheme.dimensions.subtitleHorizontalPadding,
                            end = AppTheme.dimensions.subtitleHorizontalPadding,
                        ),
                    text = stringResource(
                        R.string.verification_result_screen_identity_pending_subtitle
                    ),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.secondaryText,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // The button is a direct child of the outer column, outside the centred Box, so it sits
        // below the icon block; a tap calls onFinish with no arguments.
        Button(
            onClick = onFinish,
            text = stringResource(
                R.string.verification_result_screen_finish_button_text
            ),
        )
    }
}
