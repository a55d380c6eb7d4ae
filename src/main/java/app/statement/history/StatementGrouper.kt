/*
 * Adds a statement to the section's subsection for its period-end year, formatted in UTC with a
 * US-locale "yyyy" pattern. The first statement of a year creates that subsection; later ones are
 * appended to it.
 */
package app.statement.history

import app.account.model.Statement
import timeformat.DateInZone
import history.DradaLioSection
import history.DradaLioSubSection
import java.text.SimpleDateFormat
import java.util.Locale

class StatementGrouper {
    fun addStatementToGroup(statement: Statement, section: DradaLioSection) {
        val year = DateInZone.formatDateInZone("UTC", SimpleDateFormat("yyyy", Locale.US), statement.statementPeriodEndDate)

        var safeSection = section.subSections.firstOrNull { it.uniqueName == year }

        if (safeSection == null) {
            section.subSections += DradaLioSubSection(year, mutableListOf(statement))
        } else {
            safeSection.items += statement
        }
    }
}
