package app.timeline

import java.time.LocalDate

/** A month of the timeline: its stored id and its first day. */
data class TimelineHeader(val dateId: String, val date: LocalDate)
