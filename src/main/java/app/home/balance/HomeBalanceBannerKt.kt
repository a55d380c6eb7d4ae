/*
 * Draws the home screen balance header in Compose: an optional top banner, then a row with the
 * current balance and the amount available to spend, then an account status area. BalanceBanner
 * reads theme colors, typography and dimensions once and passes them down to each piece. The
 * account summary picks which status banner appears. The optional BannerType adds an arrears
 * button above that banner only for empty or minimum payment summaries, and in that case it also
 * shifts the banner below and changes the minimum payment text color. Clicks go back to the caller
 * through the two callbacks.
 */
package app.home.balance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cardstatus.getCardStatusStringRes
import app.compose.widgets.drawPrice
import app.compose.widgets.VerticalAlignment
import app.theme.TypeUtils
import app.home.banner.HomeTopBannerView
import app.home2.HomeViewModel2.AccountSummary
import app.home2.HomeViewModel2.BannerType
import app.home2.HomeViewModel2.CustomerBalanceViewState
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors
import jaja.asda.co.uk.R
import ui.home.ArrearsButton
import ui.home.BannerWithIcon
import ui.home.MinimumPaymentBanner

/**
 * customerBalance controls only the balance row, and topBannerViewState controls the top banner
 * and that row's top spacing. bannerType and banner together decide what the status area below
 * shows.
 */
@Composable
public fun BalanceBanner(
    customerBalance: CustomerBalanceViewState?,
    bannerType: AccountSummary,
    onMinimumPaymentClicked: () -> Unit,
    onArrearsBannerClicked: (BannerType) -> Unit,
    banner: BannerType?,
    topBannerViewState: Any?
) {
    val colors = TypeUtils.colors()
    val typography = TypeUtils.typography()
    val dimensions = LocalDimensions.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Composed unconditionally, so the top banner view receives the state as given, null
        // included.
        HomeTopBannerView(topBannerViewState)

        // With no top banner state the balance row gets size24 of top space, otherwise only size1.
        // This is added to the size16 padding of the enclosing column.
        val bannerTopPadding =
            if (topBannerViewState == null) dimensions.size24 else dimensions.size1
        Column(
            Modifier
                .fillMaxWidth()
                .padding(all = dimensions.size16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null balance skips the whole balance row, but the status area below is still
            // drawn.
            if (customerBalance != null) {
                // SpaceBetween pushes the balance to the start and the available amount to the
                // end. Bottom alignment lines up both labels whatever the heights of the two
                // values above them.
                Row(
                    modifier = Modifier
                        .padding(top = bannerTopPadding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // The amount arrives already split into decimal and fraction parts, so
                        // drawPrice can give each its own style while keeping both top aligned.
                        val amount = customerBalance.currentBalance.amount

                        drawPrice(
                            decimalAmount = amount.decimalAmount,
                            fractionAmount = amount.fractionAmount,
                            currencySymbol = customerBalance.currentBalance.currency,
                            decimalAlignment = VerticalAlignment.TOP,
                            fractionAlignment = VerticalAlignment.TOP,
                            color = colors.valueColor,
                            decimalStyle = typography.decimalStyle,
                            fractionStyle = typography.fractionStyle
                        )

                        Text(
                            modifier = Modifier,
                            text = stringResource(id = R.string.home_balance_spent),
                            color = colors.labelColor,
                            style = typography.labelStyle,
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // availableToSpend is shown as given, with no formatting here, in the
                        // fraction style and with size4 of space before its label.
                        Text(
                            modifier = Modifier.padding(bottom = dimensions.size4),
                            text = customerBalance.availableToSpend,
                            color = colors.valueColor,
                            style = typography.fractionStyle,
                        )
                        Text(
                            modifier = Modifier,
                            text = stringResource(id = R.string.home_available_to_spend),
                            color = colors.labelColor,
                            style = typography.labelStyle,
                        )
                    }
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Example: banner Hidden with a MinimumPayment summary gives true, so the arrears
                // button appears and the payment banner is pulled up under it in warning color.
                // Banner Shown with a LimitedAccount summary gives false, so there is no button
                // and the limited banner gets size16 of top padding.
                val hidePaymentCard = banner != null &&
                        (bannerType is AccountSummary.Empty || bannerType is AccountSummary.MinimumPayment)
                if (hidePaymentCard) {
                    // The click lambda is remembered on both the callback and the selected banner,
                    // so ArrearsButton gets the same instance until either of them changes.
                    banner?.let { selectedBanner ->
                        ArrearsButton(
                            stringResource(
                                when (selectedBanner) {
                                    is BannerType.Shown -> R.string.home_banner_overlimit
                                    // This when yields the string id, so it must cover every
                                    // BannerType; adding a subtype needs a branch here.
                                    BannerType.Hidden -> R.string.home_banner_arrears
                                }
                            ),
                            modifier = Modifier.padding(top = dimensions.size16),
                            onClick = remember(onArrearsBannerClicked, selectedBanner) {
                                { onArrearsBannerClicked(selectedBanner) }
                            },
                        )
                    }
                }

                val visibility = remember { mutableStateOf(true) }

                AnimatedVisibility(
                    visible = visibility.value,
                    enter = fadeIn(initialAlpha = 0.0f) + expandVertically(),
                    exit = fadeOut(targetAlpha = 0.0f) + shrinkVertically()
                ) {
                    // Pull the banner up under the arrears button, otherwise space it from the content above
                    val modifier =
                        if (hidePaymentCard) Modifier.offset(y = (-4).dp)
                        else Modifier.padding(top = LocalDimensions.current.size16)
                    // The offset or padding computed above goes to whichever banner is drawn.
                    when (bannerType) {
                        is AccountSummary.LimitedAccount -> BannerWithIcon(
                            text = stringResource(bannerType.agreementState.getCardStatusStringRes()),
                            icon = Icons.Outlined.WarningAmber,
                            modifier = modifier,
                        )
                        // An unavailable summary draws nothing inside the animated area, so no
                        // status banner appears.
                        AccountSummary.Unavailable -> Unit
                        is AccountSummary.MinimumPayment -> {
                            // The warning color is used only when the arrears button sits directly
                            // above this banner.
                            val color = if (hidePaymentCard) {
                                LocalExtendedColors.current.warningTextColor
                            } else {
                                LocalExtendedColors.current.textColor
                            }
                            MinimumPaymentBanner(
                                text = bannerType.description,
                                color = color,
                                modifier = modifier,
                                onClick = onMinimumPaymentClicked
                            )
                        }
                        // Any line breaks in the resource text are turned into spaces before it is
                        // shown in the banner.
                        AccountSummary.Empty -> BannerWithIcon(
                            text = stringResource(R.string.home_next_repayment_absent).replace(
                                oldValue = "\n",
                                newValue = " "
                            ),
                            icon = Icons.Filled.Check,
                            modifier = modifier
                        )
                    }
                }
            }
        }
    }
}
