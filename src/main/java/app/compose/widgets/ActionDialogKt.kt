/*
 * Draws a tappable action panel: a primary button area with an optional centred description, and
 * an optional secondary text button below it. actionDialog is a thin preset that fixes padding,
 * typography and colours, then forwards everything else to actionDialogContent, which does all the
 * layout. showProgress affects both buttons: it blanks and disables the primary area, overlays a
 * spinner on it, and blocks clicks on the secondary button. A null or empty secondaryText removes
 * the whole secondary row, divider included.
 */
package app.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.bodyMedium
import app.theme.buttonLarge
import app.theme.buttonMedium

/**
 * Preset entry point: it adds size16 padding on the left, right and top, and 8.dp at the bottom.
 * It never draws a divider and leaves primaryTextColor and disabledTextColor at
 * actionDialogContent's defaults.
 */
@Composable
fun actionDialog(
    onPrimaryButtonClicked: () -> Unit,
    primaryButtonText: String,
    modifier: Modifier = Modifier,
    primaryButtonEnabled: Boolean = true,
    description: String? = null,
    secondaryText: String? = null,
    secondaryButtonEnabled: Boolean = true,
    secondaryDisabledText:String? = null,
    onSecondaryButtonClicked: () -> Unit = DefaultAction,
    showProgress: Boolean = false
) {
    // The caller's modifier stays first in the chain, so any padding or size it carries sits
    // outside the size16 padding added here.
    actionDialogContent(
        onPrimaryButtonClicked = onPrimaryButtonClicked,
        primaryButtonText = primaryButtonText,
        modifier = modifier
            .padding(horizontal = AppTheme.dimensions.size16)
            .padding(top = AppTheme.dimensions.size16),
        primaryButtonEnabled = primaryButtonEnabled,
        description = description,
        secondaryText = secondaryText,
        secondaryButtonEnabled = secondaryButtonEnabled,
        secondaryDisabledText = secondaryDisabledText,
        onSecondaryButtonClicked = onSecondaryButtonClicked,
        showProgress = showProgress,
        showDivider = false,
        secondaryBackgroundColor = Color.White,
        secondaryTextColor = AppTheme.actionColors.secondaryText,
        primaryTextStyle = AppTheme.typography.buttonLarge,
        secondaryTextStyle = AppTheme.typography.buttonMedium,
        shape = MaterialTheme.shapes.extraSmall,
        descriptionAlpha = 1f,
        primaryTextVerticalPadding = 0.dp,
        descriptionBottomPadding = 0.dp,
        bottomPadding = 8.dp
    )
}

/**
 * Shared layout whose style choices are all parameters with theme defaults, so a preset differs
 * only in the arguments it passes.
 */
@Composable
fun actionDialogContent(
    onPrimaryButtonClicked: () -> Unit,
    primaryButtonText: String,
    modifier: Modifier = Modifier,
    primaryButtonEnabled: Boolean = true,
    description: String? = null,
    secondaryText: String? = null,
    secondaryButtonEnabled: Boolean = true,
    secondaryDisabledText: String? = null,
    onSecondaryButtonClicked: () -> Unit = DefaultCallback,
    showProgress: Boolean = false,
    showDivider: Boolean = false,
    secondaryBackgroundColor: Color = Color.White,
    primaryTextColor: Color = AppTheme.actionColors.primaryText,
    secondaryTextColor: Color = AppTheme.actionColors.secondaryText,
    primaryTextStyle: TextStyle = AppTheme.typography.buttonLarge,
    secondaryTextStyle: TextStyle = AppTheme.typography.bodyMedium,
    disabledTextColor: Color = AppTheme.actionColors.disabledText,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    descriptionAlpha: Float = 1f,
    primaryTextVerticalPadding: Dp = 0.dp,
    descriptionBottomPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp
) {
    // Bottom padding is chained after the caller's modifier, so it sits inside the caller's
    // padding. For example, actionDialog's 8.dp ends up below the secondary row and inside its
    // size16 side padding.
    Column(modifier = modifier.padding(bottom = bottomPadding)) {
        // Clicks are blocked when the primary button is disabled and also while progress shows.
        // The background switches to surfaceDisabled only for progress; a plain disabled state is
        // shown by text colour alone.
        Box(
            modifier = Modifier
                .clickable(enabled = primaryButtonEnabled && !showProgress, onClick = onPrimaryButtonClicked)
                .background(
                    if (showProgress) AppTheme.colors.surfaceDisabled else AppTheme.colors.surface,
                    shape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The primary label drops its own vertical padding when a description follows it.
            val primaryPadding = if (!description.isNullOrEmpty()) 0.dp else primaryTextVerticalPadding
            // The size16 vertical padding always applies around the label block, so the area keeps
            // a minimum height even when primaryPadding is zero.
            Column(modifier = Modifier.padding(vertical = AppTheme.dimensions.size16)) {
                // During progress the label is blanked rather than removed, so the area does not
                // collapse and the spinner is centred over the same space.
                Text(
                    text = if (!showProgress) primaryButtonText else "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = primaryPadding),
                    color = if (primaryButtonEnabled && !showProgress) primaryTextColor else disabledTextColor,
                    textAlign = TextAlign.Center,
                    style = primaryTextStyle
                )
                // Null and empty descriptions are treated alike and draw nothing. descriptionAlpha
                // replaces the alpha of textSecondary, so a value such as 0.6f fades only the
                // description and leaves the label's colour unchanged.
                if (!description.isNullOrEmpty()) {
                    Text(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimensions.size4)
                            .padding(bottom = descriptionBottomPadding),
                        color = AppTheme.colors.textSecondary.copy(alpha = descriptionAlpha),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.bodyMedium
                    )
                }
            }
            // The spinner is drawn after the Column inside a centred Box, so it sits on top of the
            // blank label and is tinted with disabledTextColor.
            if (showProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.size(AppTheme.dimensions.size24),
                    color = disabledTextColor
                )
            }
        }
        // Null and empty secondaryText both give null here, which skips the divider and the
        // secondary row entirely.
        val secondaryLabel = secondaryText?.takeIf { it.isNotEmpty() }
        if (secondaryLabel != null) {
            // The divider appears only between the two buttons, never on its own.
            if (showDivider) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.divider
                )
            }
            // The row has a fixed 48.dp height regardless of text size. Clicks are blocked during
            // progress too, but the text colour below follows secondaryButtonEnabled only, so an
            // enabled secondary button keeps its normal colour while progress shows.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(secondaryBackgroundColor, RectangleShape)
                    .height(48.dp)
                    .clickable(
                        enabled = secondaryButtonEnabled && !showProgress,
                        onClick = onSecondaryButtonClicked
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A disabled secondary button shows its alternative label when one is given.
                Text(
                    text = if (secondaryButtonEnabled || secondaryDisabledText == null) secondaryLabel else secondaryDisabledText,
                    modifier = Modifier.fillMaxWidth(),
                    color = if (secondaryButtonEnabled) secondaryTextColor else disabledTextColor,
                    textAlign = TextAlign.Center,
                    style = secondaryTextStyle
                )
            }
        }
    }
}
