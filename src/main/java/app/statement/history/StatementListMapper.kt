/*
 * Maps a list of history sections to their types, one per section and in the same order.
 * statementMapper is a shared instance.
 */
package app.statement.history

import history.DradaLioSection

internal class StatementListMapper : ((List<DradaLioSection>) -> List<DradaLioSection.SectionType>) {

    override fun invoke(history: List<DradaLioSection>): List<DradaLioSection.SectionType> {
        val totalList: MutableList<DradaLioSection.SectionType> = mutableListOf()

        history.forEach { section ->
            totalList += section.type
        }

        return totalList
    }

    companion object {
        val statementMapper = StatementListMapper()
    }
}
