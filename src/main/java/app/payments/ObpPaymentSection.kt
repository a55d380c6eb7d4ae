/*
 * Renders the open banking payment row, indented from the start edge, with a full-width action
 * button that calls onObpPaymentClick, plus a tooltip banner shown while the caller's
 * showInfoTooltip state is true. The row itself takes no taps; only its info icon and its button
 * respond. The info icon sets the flag and dismissing or tapping the banner clears it, so the
 * caller's state alone decides visibility across recompositions.
 */
package app.payments

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.widgets.ActionButton
import app.compose.widgets.Banner
import app.compose.widgets.SectionIconItem
import app.theme.LocalDimensions
import app.ui.Alignment
import app.units.toPx
import jaja.asda.co.uk.R

@Composable
fun BoxWithConstraintsScope.ObpPaymentSection(
    showInfoTooltip: MutableState<Boolean>,
    onObpPaymentClick: () -> Unit
) {
    // Scoping to LocalDimensions.current puts size8, size12, size16 and size44 in reach for both
    // the row and the banner, so they read the same dimension set.
    with(LocalDimensions.current) {
        // clickAction is null so only the button and info icon react; the button padding is given
        // as start, top, end, bottom, meaning size8 horizontally and size12 vertically.
        SectionIconItem(
            modifier = Modifier
                .padding(start = size16)
                .testTag("PaymentScreenObpSection"),
            clickAction = null,
            infoClickAction = { showInfoTooltip.value = true },
            title = stringResource(id = R.string.payments_view_section_open_banking_payment_title),
            subTitle = stringResource(id = R.string.payments_view_section_open_banking_payment_subtitle),
            infoIcon = painterResource(R.drawable.ic_help),
            icon = PaymentIcons.obpNewUserLabel,
            content = {
                ActionButton(
                    onClick = onObpPaymentClick,
                    buttonText = stringResource(R.string.payments_view_open_banking_payment_button),
                    modifier = Modifier
                        .testTag("PaymentScreenObpCta"),
                    contentPadding = PaddingValues(size8, size12, size8, size12),
                    fullWidth = true,
                    )
            }
        )

        // Width is two thirds of the screen width with integer division, so 360 dp gives 720 / 3 =
        // 240 dp; no cornerRadius is passed, so the Banner's default applies.
        if (showInfoTooltip.value) {
            Banner(
                modifier = Modifier
                    .width((LocalConfiguration.current.screenWidthDp * 2 / 3).dp)
                    .testTag("PaymentScreenDirectBankPaymentTooltip"),
                bannerText = stringResource(id = R.string.direct_bank_payment_tooltip_text),
                offsetY = size44.toPx().toInt(),
                offsetX = size16.toPx().toInt(),
                alignment = Alignment.Default,
                onDismiss = { showInfoTooltip.value = false },
                onClickAction = { showInfoTooltip.value = false }
            )
        }
    }
}
