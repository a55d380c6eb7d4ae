/*
 * Turns each statement list from the source flow into history sections. It builds one Blank
 * section plus one Year section per distinct period-end year, in order of first appearance, and
 * fills each through the view model's StatementGrouper. Every source list produces a fresh emitted
 * list.
 */
package app.statement.history

import app.account.model.Statement
import timeformat.DateInZone
import history.DradaLioSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Locale

internal class HistoryMappingFlow(
    private val source: Flow<List<Statement>>,
    private val viewModel: DradaLioViewModel
) : Flow<List<DradaLioSection>> {

    override suspend fun collect(collector: FlowCollector<List<DradaLioSection>>) {
        source.collect { list ->
            // The Blank section collects every statement
            val sections = with(viewModel.grouper) {
                arrayListOf(
                    DradaLioSection(DradaLioSection.SectionType.Blank)
                ).also {

                    list.forEach { statement ->
                        // Check year section, else create one
                        val year = DateInZone.formatDateInZone("UTC", SimpleDateFormat("yyyy", Locale.US), statement.statementPeriodEndDate)

                        // Year sections are matched by comparing uniqueName with the UTC year
                        // string. The Blank section at index 0 never matches, because its type is
                        // not a Year.
                        var safeSection = it.firstOrNull { (it.type as? DradaLioSection.SectionType.Year)?.uniqueName == year }

                        if (safeSection == null) {
                            safeSection = DradaLioSection(DradaLioSection.SectionType.Year(year))
                            it += safeSection
                        }

                        // Each statement goes into its year section and also into Blank. For
                        // example, two statements from one year and one from another give Blank,
                        // Year A and Year B, and Blank holds subsections for both years.
                        addStatementToGroup(statement, safeSection!!)
                        addStatementToGroup(statement, it[0]) // section with "Blank" type
                    }
                }
            }

            collector.emit(sections.toList())
        }
    }
}
