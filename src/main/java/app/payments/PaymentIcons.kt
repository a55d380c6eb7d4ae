/*
 * Provides payment section visuals as composable lambdas: icons drawn by SectionIconOnly from
 * drawable resources, and a themed "new" badge for the open banking section. Each val holds a
 * lambda of type @Composable () -> Unit, so callers can pass it as a slot and invoke it inside
 * their own composition. The two private preview functions render PaymentSectionDirectDebit and
 * PaymentsBody with sample data for design-time viewing only.
 */
package app.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.compose.widgets.SectionIconOnly
import app.money.Amount
import app.theme.AppTheme
import app.theme.LocalAppDimensions
import app.theme.LocalAppTypography
import app.theme.spacingSmall
import jaja.asda.co.uk.R

object PaymentIcons {
    /**
     * painterResource runs each time the lambda is invoked inside a composition, not when the
     * object is first created, so these vals can be read outside composition.
     */
    val directDebitIcon = @Composable { SectionIconOnly(iconRes = painterResource(R.drawable.ic_direct_debit)) }
    val obpNewUserLabel = @Composable {
        // The background corner radius and the horizontal padding both read spacingSmall from
        // LocalAppDimensions, so changing that dimension reshapes and resizes the badge together.
        Box(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.badgeBackground,
                    shape = RoundedCornerShape(LocalAppDimensions.current.spacingSmall)
                )
                .padding(horizontal = LocalAppDimensions.current.spacingSmall)
        ) {
            // The test tag "PaymentScreenObpNewUser" is how UI tests locate this label, so
            // renaming it breaks any test that looks it up.
            Text(text = stringResource(id = R.string.payments_view_section_open_banking_new_label), modifier = Modifier.testTag("PaymentScreenObpNewUser"), color = AppTheme.colors.badgeText, style = LocalAppTypography.current.buttonSmall)
        }
    }

    val bankTransferIcon = @Composable { SectionIconOnly(iconRes = painterResource(R.drawable.ic_bank_transfer)) }

    val creditCardIcon = @Composable { SectionIconOnly(painterResource(R.drawable.ic_credit_card)) }

    val bankTransferIconAlt = @Composable { SectionIconOnly(iconRes = painterResource(R.drawable.ic_bank_transfer)) }

    val creditCardIconAlt = @Composable { SectionIconOnly(painterResource(R.drawable.ic_credit_card)) }

    @Preview
    @Composable
    private fun DirectDebitSection() {
        Column {
            // The first call passes only text and icon, leaving the colour parameters at their
            // defaults; the second passes the disabled text colour and secondary tint to show the
            // other state.
            PaymentSectionDirectDebit("No direct debit", Icons.Outlined.Info)
            PaymentSectionDirectDebit(
                "Direct debit",
                Icons.Filled.CheckCircle,
                AppTheme.colors.textDisabled,
                AppTheme.extendedColors.secondaryTint,
            )
        }
    }

    @Preview
    @Composable
    private fun PaymentAmount() {
        // Every section slot is an empty lambda, so the preview shows only the amount area: 1630
        // and 50 as decimal and fraction strings with "$". The trailing unnamed null fills
        // whichever parameter sits in that position.
        PaymentsBody(
            directDebitSection = {},
            bankTransferSection = {},
            creditCardSection = {},
            unscheduledSection = {},
            payByCashSection = {},
            footerSection = {},
            screenLoading = false,
            directDebitEnabled = true,
            amount = Amount(decimalAmount = "1630", fractionAmount = "50"),
            currencySymbol = "$",
            null,
        )
    }
}
