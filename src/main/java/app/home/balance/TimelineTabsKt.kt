/*
 * Builds the balance timeline screen pieces: a lazy list of header-grouped entries with a
 * pending-tooltip banner above it, an empty-state message, and a mapping from category icons to
 * transaction icons. The list and the banner share one remembered boolean: the list builder
 * receives it as flagState, and the banner is composed only while it is true. Both the banner's
 * click and dismiss callbacks reset it to false.
 */
package app.home.balance

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.activity.model.CategoryIcon
import app.timeline3.TimelineHeader
import app.timeline3.TimelineEntry
import app.theme.AppTheme
import app.transactions.preview.TransactionIcon
import jaja.asda.co.uk.R

@Composable
internal fun TimelineSectionsList(list: Map<TimelineHeader, List<TimelineEntry>>) {
    BoxWithConstraints {
        val listState = rememberLazyListState()
        // Remembered across recompositions, and starts false, so the banner is hidden until
        // something sets the flag.
        val showTooltip = remember { mutableStateOf(false) }

        if (showTooltip.value) {
            val tooltipText = stringResource(R.string.timeline_tooltip_pending)
            val density = LocalDensity.current
            // The dimension is converted to pixels and truncated with toInt, because offsetY is
            // given an integer pixel count. At density 2.0, a 10.5dp value gives 21.
            val topPadding = with(density) { AppTheme.LocalDimensions.current.size44.toPx() }.toInt()
            app.compose.widgets.Banner(offsetY = topPadding, bannerText = tooltipText, onClickAction = {
                showTooltip.value = false
            },
                onDismiss = { showTooltip.value = false })
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            // The builder is constructed first and then invoked with the LazyListScope receiver,
            // which emits the section items.
            TimelineListBuilder(
                flagState = showTooltip,
                sections = list
            )(this)
        }
    }
}

@Composable
internal fun NoTransactionsMessage() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.LocalDimensions.current.sizeLarge)
            .semantics(mergeDescendants = true, properties = SemanticsNoOpLambda),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_tb_card_default_empty),
            contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.home_no_transactions), modifier = Modifier
                .padding(horizontal = AppTheme.LocalDimensions.current.size22)
                .padding(top = AppTheme.LocalDimensions.current.size16), color = AppTheme.LocalExtendedColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.LocalTypography.current.body02,
        )
    }
}

internal fun CategoryIcon.toTransactionIcon(): TransactionIcon {
    // NoIcon falls back to a bundled default drawable, and Letters becomes a category badge built
    // from its initials. Image and Reward both map to TransactionIcon.Image, one from a URL and
    // one from a resource.
    return when (this) {
        CategoryIcon.NoIcon -> TransactionIcon.Image(R.drawable.transaction_default_icon)
        is CategoryIcon.Image -> TransactionIcon.Image(this.imageUrl)
        is CategoryIcon.Letters -> TransactionIcon.Category(this.initials)
        is CategoryIcon.Reward -> TransactionIcon.Image(this.imageResource)

    }
}
