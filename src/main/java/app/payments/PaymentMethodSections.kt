/*
 * Shows two plain tappable rows, bank transfer then debit payment, each forwarding taps to its own
 * callback with no subtitle, info icon or tooltip.
 */
package app.payments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.widgets.SectionIconItem
import jaja.asda.co.uk.R

@Composable
fun PaymentMethodSections(
    onBankTransferClick: () -> Unit,
    onDirectDebitClick: () -> Unit
) {
    SectionIconItem(
        clickAction = onBankTransferClick,
        title = stringResource(R.string.payments_view_section_bank_transfer_title),
        icon = PaymentIcons.bankTransferIcon
    )

    // The debit payment row uses the credit card icon.
    SectionIconItem(
        clickAction = onDirectDebitClick,
        title = stringResource(R.string.payments_view_section_debit_payment_title),
        icon = PaymentIcons.creditCardIcon
    )
}
