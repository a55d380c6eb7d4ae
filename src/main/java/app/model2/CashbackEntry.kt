package app.model2

import java.time.LocalDate

/**
 * One row of the cashback history: a year header, or a month with the cashback earned in it.
 */
data class CashbackEntry(val date: LocalDate, val type: EntryType, val data: Any) {

    enum class EntryType { HEADER, MONTH }
}
