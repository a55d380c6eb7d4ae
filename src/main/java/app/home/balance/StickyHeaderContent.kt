package app.home.balance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import app.timeline3.TimelineHeader
import app.timeline3.TimelineItemType
import app.transactions.preview.TransactionComponents
import jaja.asda.co.uk.R

/**
 * Content of the sticky header of a timeline section.
 *
 * Resolves the display string and icon from the [section]'s type
 * and wires the tap action to set the flag.
 */
class StickyHeaderContent(
    private val section: TimelineHeader,
    private val flagState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // This when covers every header type, so a new TimelineItemType subtype must also get a
        // title here. Day uses its own title, Divider the pending string.
        val sectionName = when (val header = section.type) {
            is TimelineItemType.Day -> header.headerTitle
            TimelineItemType.Divider -> stringResource(
                R.string.timeline_section_pending
            )
        }
        // Only the Divider header gets the help icon; Day headers have no trailing icon.
        val icon = when (section.type) {
            is TimelineItemType.Divider -> ImageVector.vectorResource(R.drawable.ic_help)
            else -> null
        }
        // Remembered per flagState, so recompositions pass the same action instance instead of a
        // new one.
        val onClick = remember(flagState) { ShowFlagAction(flagState) }
        TransactionComponents.SectionHeader(
            title = sectionName,
            icon = icon,
            onClick = onClick
        )
    }
}
