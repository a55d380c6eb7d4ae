/*
 * Renders the direct debit row of the payment screen and, while the caller-owned showDebitInfo
 * flag is true, a tooltip banner over it. The row's info icon sets that flag and both banner
 * callbacks clear it, so toggling happens through recomposition driven by the shared state.
 * hasExistingDirectDebit chooses the title, whether a subtitle appears and whether the row is
 * tappable.
 */
package app.payments

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.widgets.Banner
import app.compose.widgets.SectionIconItem
import app.theme.LocalDimensions
import app.ui.Alignment
import app.units.toPx
import jaja.asda.co.uk.R

@Composable
fun BoxWithConstraintsScope.DirectDebitSectionContent(
    hasExistingDirectDebit: Boolean,
    onSollaDex: () -> Unit,
    showDebitInfo: MutableState<Boolean>,
    showInfoTooltip: Boolean,
    onInfoClick: () -> Unit,
) {
    // The row gets a tap handler only when a direct debit already exists; otherwise clickAction is
    // null and tapping the row does nothing.
    val clickAction = if (hasExistingDirectDebit) { { onSollaDex() } } else null
    // The inner button takes its enabled state and handler from showInfoTooltip and onInfoClick,
    // which are separate from the showDebitInfo flag that drives the banner below.
    SectionIconItem(
        modifier = Modifier.testTag("PaymentScreenRegularPaymentSection"),
        clickAction = clickAction,
        infoClickAction = { showDebitInfo.value = true },
        title = stringResource(
            if (hasExistingDirectDebit) R.string.payments_view_direct_debit_label
            else R.string.payments_view_setup_direct_debit_label
        ),
        subTitle = if (!hasExistingDirectDebit) stringResource(R.string.payments_view_setup_direct_debit_subtitle) else null,
        infoIcon = painterResource(R.drawable.ic_help),
        icon = PaymentIcons.directDebitIcon,
        content = {
            DirectDebitButtonContent(
                directDebitActive = hasExistingDirectDebit,
                enabled = showInfoTooltip,
                onClick = onInfoClick
            )
        }
    )
    if (showDebitInfo.value) {
        with(LocalDimensions.current) {
            // Width is two thirds of the screen width using integer arithmetic, so 400 dp gives
            // 800 / 3 = 266 dp after truncation; the offsets are dimension values converted to
            // pixels and truncated by toInt.
            Banner(
                modifier = Modifier
                    .width((LocalConfiguration.current.screenWidthDp * 2 / 3).dp)
                    .testTag("PaymentScreenDirectDebitPaymentTooltip"),
                bannerText = stringResource(id = R.string.direct_debit_payment_tooltip_text),
                offsetY = size44.toPx().toInt(),
                offsetX = size16.toPx().toInt(),
                alignment = Alignment.Default,
                onDismiss = { showDebitInfo.value = false },
                onClickAction = { showDebitInfo.value = false },
                cornerRadius = 10
            )
        }
    }
}
