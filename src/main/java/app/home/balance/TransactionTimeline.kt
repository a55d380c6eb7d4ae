package app.home.balance

import androidx.compose.runtime.Composable
import app.timeline3.TimelineEntry
import app.timeline3.TimelineHeader

/** One tab's timeline: its sections, or the no-transactions message while it holds none. */
@Composable
fun TransactionTimeline(sections: Map<TimelineHeader, List<TimelineEntry>>) {
    if (sections.isEmpty()) {
        NoTransactionsMessage()
    } else {
        TimelineSectionsList(sections)
    }
}
