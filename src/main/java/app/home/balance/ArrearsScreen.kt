package app.home.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home2.HomeViewModel2
import result.Result
import app.theme.AppTheme
import app.theme.LocalDimensions
import customer.Customer
import jaja.asda.co.uk.R
import org.koin.androidx.compose.koinViewModel
import ui.home.CustomerStatusMessage
import ui.home.SmartSearchBar
import app.statement.model.StatementKey

/**
 * Composable screen shown when the customer account is in arrears.
 *
 * Collects the view model state and renders it with [AccountCard]. A loading
 * indicator is shown while the shared events report loading, and
 * [onTimelineLoadError] is called when they report an error.
 *
 * @param onArrearsBannerClicked Callback fired when the user taps the arrears banner.
 * @param onMinimumPaymentClicked Callback fired when the user taps the minimum payment button.
 * @param onSearchClicked Callback fired when the user taps the search bar.
 * @param onTimelineLoadError Callback fired when the timeline fails to load.
 * @param homeViewModel2 The shared [HomeViewModel2] instance for this screen.
 */
@Composable
fun ArrearsScreen(
    onArrearsBannerClicked: (HomeViewModel2.BannerType) -> Unit,
    onMinimumPaymentClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onTimelineLoadError: () -> Unit,
    homeViewModel2: HomeViewModel2 = koinViewModel()
) {
    // balance stays null until balanceState first emits, which is why AccountCard takes a nullable
    // balance.
    val balance = homeViewModel2.balanceState.collectAsStateWithLifecycle(initialValue = null).value
    // The summary starts as Loading until accountState emits, so the header never sees an unset
    // summary.
    val summary = homeViewModel2.accountState.collectAsStateWithLifecycle(
        initialValue = HomeViewModel2.AccountSummary.Unavailable
    ).value
    // bannerState is collected without an initial value, so it already holds a current value of
    // its own.
    val bannerType = homeViewModel2.bannerState.collectAsStateWithLifecycle().value
    val topBanner = homeViewModel2.topBanner.collectAsStateWithLifecycle(initialValue = null).value
    // A null status until closedAccount emits means no status message is drawn.
    val customerStatus = homeViewModel2.closedAccount.collectAsStateWithLifecycle(initialValue = null).value
    // Starting false keeps the search bar and divider hidden until isDefault reports otherwise.
    val isDefault = homeViewModel2.isDefault.collectAsStateWithLifecycle(initialValue = false).value
    // Starting with an empty list means TimelineTabsScreen is not composed until tabs arrive.
    val timelineTabs = homeViewModel2.timelineTabs.collectAsStateWithLifecycle(initialValue = emptyList()).value

    // Subscribe to shared timeline events to track loading and errors
    var _sharedEvents by remember { mutableStateOf<Result<Unit>?>(null) }
    // Keyed on the flow instance, so collection restarts if sharedEvents returns a different flow,
    // and stops when this screen leaves composition.
    LaunchedEffect(homeViewModel2.sharedEvents) {
        homeViewModel2.sharedEvents.collect { _sharedEvents = it }
    }

    // Only the latest event counts; null (nothing received yet) is treated as not loading.
    val loading = _sharedEvents is Result.Loading
    // This check runs during composition, so the callback runs again on each recomposition while
    // the latest event is still an Error.
    if (_sharedEvents is Result.Error) {
        onTimelineLoadError()
    }

    AccountCard(
        balance = balance,
        summary = summary,
        onMinimumPaymentClicked = onMinimumPaymentClicked,
        onArrearsBannerClicked = onArrearsBannerClicked,
        bannerType = bannerType,
        topBanner = topBanner,
        customerStatus = customerStatus,
        onSearchClicked = onSearchClicked,
        isDefault = isDefault,
        timelineTabs = timelineTabs,
        loading = loading
    )
}

/**
 * Renders the arrears variant of the account card: the account header,
 * the customer status message, the search bar, a loading indicator and
 * the timeline tabs.
 */
@Composable
fun AccountCard(
    balance: HomeViewModel2.CustomerBalanceViewState?,
    summary: HomeViewModel2.AccountSummary,
    onMinimumPaymentClicked: () -> Unit,
    onArrearsBannerClicked: (HomeViewModel2.BannerType) -> Unit,
    bannerType: HomeViewModel2.BannerType?,
    topBanner: Any?,
    customerStatus: Customer.CustomerStatus?,
    onSearchClicked: () -> Unit,
    isDefault: Boolean,
    timelineTabs: List<StatementKey>,
    loading: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        // Balance and banner header
        BalanceBanner(balance, summary, onMinimumPaymentClicked, onArrearsBannerClicked, bannerType, topBanner)

        // Customer status message for accounts that have a status
        customerStatus?.let {
            // SUSPENDED and CLOSED share the closed message; any other status gets the unknown
            // message.
            val messageRes = when (it) {
                Customer.CustomerStatus.RESTRICTED -> R.string.card_account_is_restricted
                Customer.CustomerStatus.SUSPENDED,
                Customer.CustomerStatus.CLOSED -> R.string.card_account_is_closed
                else -> R.string.card_account_is_unknown
            }
            CustomerStatusMessage(stringResource(messageRes))
        }

        // The surface background and navigation bar inset apply only to this lower part, so its
        // bottom content clears the system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .navigationBarsPadding()
        ) {
            // The search bar and its divider appear only for default accounts.
            if (isDefault) {
                // Search bar
                SmartSearchBar(
                    modifier = Modifier
                        .padding(horizontal = LocalDimensions.current.size1)
                        .padding(vertical = LocalDimensions.current.size3),
                    onClicked = onSearchClicked
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.divider
                )
            }

            // The indicator sits between the search bar and the tabs, and takes no space when not
            // loading.
            if (loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            // With no tabs nothing is composed below the indicator.
            if (timelineTabs.isNotEmpty()) {
                TimelineTabsScreen(tabList = timelineTabs)
            }
        }
    }
}
