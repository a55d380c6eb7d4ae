/*
 * Shows statement periods as a scrollable tab row above a horizontal pager, with each page
 * rendering a transaction timeline. The selected tab index and the pager's current page are kept
 * in step in both directions. A tap stores the index and animates the pager, and a swipe writes
 * the pager's current page back into the index. A placeholder key pages to all transactions and a
 * month key pages to that month, falling back to sample data in edit mode. Each content composable
 * collects a view-model flow into a header-to-entries map that TransactionTimeline renders.
 */
package app.home.balance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.timeline3.TimelineEntry
import app.timeline3.TimelineHeader
import org.koin.androidx.compose.koinViewModel
import sampledata.SampleTransactionData
import app.statement.model.StatementKey
import app.theme.LocalAppColors
import app.home2.TimelineViewModel
import app.home2.getAllTransactions
import app.home2.getTransactions

@Composable
fun TimeLinePreview() {
    // Remembered so the sample report is built once and not on every recomposition.
    val state = remember { mutableStateOf(SampleTransactionData.sampleReport()) }
    TransactionTimeline(state.value)
}

@Composable
fun TimeLineAllTransactionsContent(viewModel: TimelineViewModel = koinViewModel(key = "allTransactions")) {
    val state = remember { mutableStateOf<Map<TimelineHeader, List<TimelineEntry>>>(emptyMap()) }
    // Keyed on Unit, so collection starts once when this enters composition and is cancelled when
    // it leaves. collectLatest replaces the whole map with each emission.
    LaunchedEffect(key1 = Unit) {
        viewModel.getAllTransactions()
            .collectLatest { state.value = it }
    }
    TransactionTimeline(state.value)
}

/**
 * The default view model is keyed by monthId, so Koin hands each month page its own instance.
 */
@Composable
fun TimeLineTransactionsContent(
    monthId: String,
    viewModel: TimelineViewModel = koinViewModel(key = monthId)
) {
    val state = remember { mutableStateOf<Map<TimelineHeader, List<TimelineEntry>>>(emptyMap()) }
    LaunchedEffect(key1 = Unit) {
        viewModel.getTransactions(monthId)
            .collectLatest {
                state.value = it
            }
    }
    TransactionTimeline(state.value)
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TimelineTabsScreen(tabList: List<StatementKey>) {
    // Both the tab index and the pager start on the last key. With three keys, both open on index
    // 2.
    var state by remember { mutableIntStateOf(tabList.lastIndex) }
    val pagerState = rememberPagerState(initialPage = tabList.lastIndex) { tabList.size }
    val configuration = LocalConfiguration.current
    // One third of the screen width, using integer division on dp. For example, 411 dp gives 137
    // dp. It serves as the row's edge padding and is passed to each tab label.
    val screenWidth = (configuration.screenWidthDp / 3).dp
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize()) {
        ScrollableTabRow(
            selectedTabIndex = state,
            containerColor = LocalAppColors.current.tabRowBackground,
            edgePadding = screenWidth,
            indicator = { tabPositions ->
                if (state < tabPositions.size) {
                    // tabPositions[state] can only be read when state is below its size. The guard
                    // above skips the indicator otherwise.
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[state]),
                        height = 2.dp,
                        color = LocalAppColors.current.accent
                    )
                }
            },
            divider = {},
            tabs = {
                tabList.forEachIndexed { index: Int, it: StatementKey ->
                    Tab(
                        selected = state == index,
                        onClick = {
                            state = index
                            scope.launch { pagerState.animateScrollToPage(index) }
                        },
                        selectedContentColor = LocalAppColors.current.accent,
                        unselectedContentColor = LocalAppColors.current.inactiveText
                    ) {
                        // TabLabelLambda returns a lambda that is invoked here with the Tab's
                        // content scope as its receiver.
                        TabLabelLambda(it, screenWidth.value)(this)
                    }
                }
            }
        )
        // Keeps the selected tab in sync when the pager is swiped
        LaunchedEffect(key1 = pagerState) {
            // snapshotFlow emits whenever currentPage changes. During an animated jump across
            // several tabs, intermediate pages may briefly become the selection.
            snapshotFlow { pagerState.currentPage }.collect { state = it }
        }
        // Pages are keyed by each key's value, so page state follows its key rather than its
        // position.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            key = { index -> tabList[index].value }
        ) { page ->
            when (val tab = tabList.getOrNull(page)) {
                is StatementKey.PlaceholderKey -> AllTransactionsPreview()
                is StatementKey.Month -> TransactionsPreview(tab.dateId)
                // Logs when page has no key in tabList. The else branch renders nothing for other
                // StatementKey types.
                null -> Logger.log("Unknown Tab section for index $state and list $tabList")
                else -> {}
            }
        }
    }
}

// Shows sample data in the layout editor instead of loading from the view model
@Composable
fun AllTransactionsPreview() {
    if (LocalView.current.isInEditMode) {
        TimeLinePreview()
    } else {
        TimeLineAllTransactionsContent()
    }
}


/**
 * The month counterpart of AllTransactionsPreview. Outside edit mode, monthId selects both the
 * data and the view model instance.
 */
@Composable
fun TransactionsPreview(monthId: String) {
    if (LocalView.current.isInEditMode) {
        TimeLinePreview()
    } else {
        TimeLineTransactionsContent(monthId)
    }
}
