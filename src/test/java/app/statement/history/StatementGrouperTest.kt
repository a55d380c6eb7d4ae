/*
 * Checks that StatementGrouper files statements into year subsections of a DradaLioSection by the
 * UTC year of their period end. Newest year comes first, and within 2025 dec stays ahead of nov.
 */
package app.statement.history

import app.account.model.Statement
import history.DradaLioSection
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class StatementGrouperTest {

    /**
     * Parsing in UTC makes each period end the exact instant written, whatever the machine's zone.
     */
    private val utc = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Only the id and period end vary, and that one instant fills every date slot of the
     * Statement.
     */
    private fun statement(id: String, periodEnd: String) = utc.parse(periodEnd)!!.let { end ->
        Statement(id, 1, 1, 1, "tpp", end, end, null, end, 120.0, 25.0, end, "ISSUED", "MONTHLY")
    }

    @Test
    fun statementsAreFiledUnderTheUtcYearOfTheirPeriodEnd() {
        val section = DradaLioSection(DradaLioSection.SectionType.Blank)
        val grouper = StatementGrouper()

        // the last minute of 2025 in UTC is already 2026 east of Greenwich: UTC decides
        listOf(statement("jan", "2026-01-28 00:00"), statement("dec", "2025-12-31 23:59"), statement("nov", "2025-11-28 00:00"))
            .forEach { grouper.addStatementToGroup(it, section) }

        // jan is added first and is the only 2026 entry, so 2026 leads; dec and nov share the one
        // 2025 subsection.
        assertEquals(listOf("2026", "2025"), section.subSections.map { it.uniqueName })
        assertEquals(listOf("dec", "nov"), section.subSections[1].items.map { it.getStatementId() })
    }
}
