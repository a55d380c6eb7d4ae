/*
 * Builds the payments hub in Compose. PaymentsScreen collects two flows from NextPaymentViewModel
 * and turns Success data into a formatted balance and a next-payment label. It then hands these,
 * with section lambdas, to PaymentsBody, which lays them out. Until the view model emits, the
 * state stays Loading and only the balance shows, formatted from zero.
 */
package app.payments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.widgets.drawPrice
import app.money.Amount
import app.money.AmountFormatter
import app.payments.ui.NextPaymentViewModel
import app.payments.ui.NextPaymentViewModel.NextPaymentViewState
import app.theme.AppTheme
import dates.formatDate
import jaja.asda.co.uk.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import result.Result

/**
 * The payments hub: the balance, the next payment due, the direct debit, open banking (when its
 * flag is on) and card / bank-transfer payment rows, and a link to the payments information. Each
 * row only calls its callback.
 */
@Composable
fun PaymentsScreen(
    onSetupDirectDebit: () -> Unit,
    onPaymentInformation: () -> Unit,
    onRepaymentOption: () -> Unit,
    onBankTransferInformation: () -> Unit,
    onDirectDebitRepayment: () -> Unit,
    onMissedPayment: () -> Unit,
    viewModel: NextPaymentViewModel = koinViewModel(),
    formatter: AmountFormatter = koinInject(),
) {
    // Starts as Result.Loading, so the first frames pass screenLoading = true. Collection pauses
    // while the lifecycle is below STARTED.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle(initialValue = Result.Loading)
    // Starts false, so the open-banking row stays hidden until the flag flow emits true.
    val openBanking by viewModel.openBankingState.collectAsStateWithLifecycle(initialValue = false)
    // This is null for Loading or any non-Success state, and the lines below fall back from it.
    val information = (state as? Result.Success)?.data
    // A missing balance formats as 0.0, so both loading and failure show zero. formatToParts
    // splits the result into the amount and currency symbol that drawPrice takes.
    val balance = formatter.formatToParts(information?.currentBalance ?: 0.0)
    // This is null when there is no data or no due payment. The date pattern d MMM yyyy gives the
    // day without a leading zero, a short month name and a four-digit year.
    val nextPayment = information?.nextPaymentDue?.let {
        NextPaymentViewState(formatDate("d MMM yyyy", it.date), formatter.format(it.minimumPaymentAmount))
    }
    // remember keeps these flags across recompositions. The sections receive the MutableState
    // itself, so a change made there recomposes whatever reads it.
    val showDebitInfo = remember { mutableStateOf(false) }
    val showObpInfo = remember { mutableStateOf(false) }
    // directDebitEnabled is always true from here. creditCardSection and payByCashSection are
    // empty lambdas and draw nothing. nextPayment fills nextPaymentInfo by position.
    PaymentsBody(
        directDebitSection = {
            BoxWithConstraints {
                // Without data, hasExistingDirectDebit is false. The info action routes to
                // onSetupDirectDebit and the row action to onDirectDebitRepayment.
                DirectDebitSectionContent(
                    hasExistingDirectDebit = information?.hasDirectDebit == true,
                    onSollaDex = onDirectDebitRepayment,
                    showDebitInfo = showDebitInfo,
                    showInfoTooltip = true,
                    onInfoClick = onSetupDirectDebit,
                )
            }
        },
        bankTransferSection = {
            PaymentMethodSections(onBankTransferClick = onBankTransferInformation, onDirectDebitClick = onRepaymentOption)
        },
        creditCardSection = {},
        unscheduledSection = {
            if (openBanking) {
                // This row is reached only while the flag is on. Both it and the direct-debit
                // method row lead to onRepaymentOption.
                BoxWithConstraints { ObpPaymentSection(showInfoTooltip = showObpInfo, onObpPaymentClick = onRepaymentOption) }
            }
        },
        payByCashSection = {},
        footerSection = {
            Text(
                text = stringResource(R.string.payments_view_payment_information_link),
                style = AppTheme.typography.buttonLink,
                color = AppTheme.colors.link,
                modifier = Modifier
                    .clickable(onClick = onPaymentInformation)
                    .padding(AppTheme.dimensions.size16)
                    .testTag("PaymentScreenInformationLink"),
            )
        },
        screenLoading = state is Result.Loading,
        directDebitEnabled = true,
        amount = balance.amount,
        currencySymbol = balance.currency,
        nextPayment,
    )
}

/**
 * The hub's layout: the balance and the next payment on top, then the sections in order. While
 * loading only the top shows; the direct debit section shows when directDebitEnabled.
 */
@Composable
fun PaymentsBody(
    directDebitSection: @Composable () -> Unit,
    bankTransferSection: @Composable () -> Unit,
    creditCardSection: @Composable () -> Unit,
    unscheduledSection: @Composable () -> Unit,
    payByCashSection: @Composable () -> Unit,
    footerSection: @Composable () -> Unit,
    screenLoading: Boolean,
    directDebitEnabled: Boolean,
    amount: Amount,
    currencySymbol: String,
    nextPaymentInfo: NextPaymentViewState?,
) {
    // verticalScroll lets the sections run past the screen height, and rememberScrollState keeps
    // the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTag("PaymentScreen")
    ) {
        // The balance is drawn in every state, including Loading, from the amount parts the caller
        // computed.
        drawPrice(
            decimalAmount = amount.decimalAmount,
            fractionAmount = amount.fractionAmount,
            currencySymbol = currencySymbol,
            modifier = Modifier.padding(AppTheme.dimensions.size16).testTag("PaymentScreenBalance"),
        )
        // Everything below waits until loading ends, whether in Success or not. The label receives
        // null when no payment is due.
        if (!screenLoading) {
            NextPaymentLabelComposable(nextPaymentInfo)
            if (directDebitEnabled) {
                directDebitSection()
            }
            // Call order sets on-screen order, so open banking sits above the bank transfer and
            // card rows.
            unscheduledSection()
            bankTransferSection()
            creditCardSection()
            payByCashSection()
            footerSection()
        }
    }
}

/** A direct debit row: its icon and title, in the given colours. */
@Composable
fun PaymentSectionDirectDebit(
    title: String,
    icon: ImageVector,
    textColor: Color = AppTheme.colors.titleText,
    tint: Color = AppTheme.extendedColors.iconColor,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.size16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services read only the title beside the
        // icon.
        Icon(imageVector = icon, contentDescription = null, tint = tint)
        Text(
            text = title,
            color = textColor,
            style = AppTheme.typography.body02,
            modifier = Modifier.padding(start = AppTheme.dimensions.size16),
        )
    }
}
