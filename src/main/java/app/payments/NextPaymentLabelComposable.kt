/*
 * Shows a full-width row with a calendar icon and one line of text about the next payment. When a
 * NextPaymentViewState is present, the text is formatted from its amount and date. When the state
 * is null, a no-payment-due message is shown instead.
 */
package app.payments

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.brand.BrandTheme
import app.payments.ui.NextPaymentViewModel.NextPaymentViewState
import jaja.asda.co.uk.R

@Composable
fun NextPaymentLabelComposable(nextPaymentInfo: NextPaymentViewState?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = BrandTheme.dimensions.spacing,
                vertical = BrandTheme.dimensions.spacing
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription leaves this decorative icon out of accessibility
        // announcements.
        Icon(
            imageVector = Icons.Filled.CalendarMonth,
            contentDescription = null,
            tint = BrandTheme.colors.icon,
        )

        // Set up the text
        val nextPaymentInfoText =
            nextPaymentInfo?.let {
                // formattedPaymentAmount and date fill the first and second format arguments of
                // the label resource. A null state skips this block, and the elvis fallback below
                // supplies the no-payment text.
                stringResource(
                    id = R.string.payments_view_next_payment_info_label,
                    it.formattedPaymentAmount,
                    it.date
                )
            }
                ?: stringResource(id = R.string.payments_view_no_payment_due_label)

        Text(
            text = nextPaymentInfoText,
            style = BrandTheme.typography.body02,
            color = BrandTheme.colors.text,
            modifier = Modifier.padding(start = BrandTheme.dimensions.spacing),
        )
    }
}
