/*
 * Renders the direct debit area of the payments view. When directDebitActive is true it shows an
 * active label with a check icon; otherwise it shows a full-width call-to-action button that
 * forwards taps to onClick. Inside this code, enabled is used only to choose the button's
 * background and text colours.
 */
package app.payments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.brand.BrandTheme
import app.compose.widgets.ButtonFullWidth
import app.theme.AppTheme
import jaja.asda.co.uk.R

@Composable
fun DirectDebitButtonContent(
    directDebitActive: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The active branch has no button, so onClick goes unused whenever a direct debit is already
    // active.
    if (directDebitActive) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.payments_view_direct_debit_active_label),
                style = AppTheme.LocalTypography.current.body02,
                color = AppTheme.colors.onSurface,
            )
            // A null contentDescription keeps screen readers from announcing this decorative icon,
            // and the start padding separates it from the label.
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.padding(start = AppTheme.LocalDimensions.current.size16),
                tint = AppTheme.colors.iconActive,
            )
        }

    } else {
        // Set up paddings
        val buttonPaddings = PaddingValues(
            horizontal = BrandTheme.dimensions.buttonPaddingHorizontal,
            vertical = BrandTheme.dimensions.buttonPaddingVertical,
        )

        // Set up label
        val label = stringResource(id = R.string.payments_view_setup_direct_debit_button)

        // Colours follow the enabled state
        val backgroundColor = if (enabled) {
            BrandTheme.colors.buttonEnabled
        } else {
            BrandTheme.colors.buttonDisabled
        }
        // The same flag picks the text colour, so the label and background stay paired:
        // enabled=false gives buttonDisabled with onButtonDisabled.
        val textColor = if (enabled) {
            BrandTheme.contentColors.onButtonEnabled
        } else {
            BrandTheme.contentColors.onButtonDisabled
        }

        // Set up the actual call-to-action button
        ButtonFullWidth(
            onClick = onClick,
            text = label,
            textColor = textColor,
            backgroundColor = backgroundColor,
            contentPadding = buttonPaddings,
            enabled = true,
        )
    }
}
