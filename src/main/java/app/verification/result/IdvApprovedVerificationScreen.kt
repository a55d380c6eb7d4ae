/*
 * Draws the ID&V approved result as a full-screen Scaffold. An outer column centres its content
 * vertically and holds a text block (success image, title, subtitle) followed by the
 * continue-shopping button. The screen keeps no state: the button only calls
 * onContinueShoppingClick, so closing or navigating is up to the caller.
 */
package app.verification.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.widgets.ActionButton
import app.theme.AppTheme
import app.theme.body
import app.theme.screenPadding
import app.theme.title
import app.theme.titleBottomPadding
import jaja.asda.co.uk.R

/** The ID&V approved result: a success icon, title and subtitle, and the button that closes the screen. */
@Composable
fun IdvApprovedVerificationScreen(modifier: Modifier = Modifier, onContinueShoppingClick: () -> Unit) {
    // safeDrawingPadding keeps content clear of system bars and cut-outs, and the Scaffold's own
    // padding is then applied to the column inside.
    Scaffold(modifier = modifier.fillMaxSize().safeDrawingPadding()) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize(), verticalArrangement = Arrangement.Center) {
            // weight(1f, fill = false) measures the button first and caps this block at the height
            // left over. On a short screen the text block is squeezed rather than the button
            // pushed off screen, and otherwise it takes only its own height.
            Column(
                modifier = Modifier.weight(1f, fill = false).fillMaxWidth().padding(horizontal = AppTheme.dimensions.screenPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // contentDescription is null, so accessibility services skip the image and the
                // title below carries the meaning.
                Image(painter = painterResource(R.drawable.ic_additional_cardholder_updated_successfully), contentDescription = null)
                Text(
                    text = stringResource(R.string.verification_result_screen_identity_approved_title),
                    modifier = Modifier.padding(top = AppTheme.dimensions.screenPadding, bottom = AppTheme.dimensions.titleBottomPadding),
                    style = AppTheme.typography.title,
                    color = AppTheme.colors.primaryText,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.verification_result_screen_identity_approved_subtitle),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.secondaryText,
                    textAlign = TextAlign.Center,
                )
            }
            ActionButton(
                onClick = onContinueShoppingClick,
                text = stringResource(R.string.verification_result_screen_continue_shopping_button_text),
                modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.screenPadding),
            )
        }
    }
}
