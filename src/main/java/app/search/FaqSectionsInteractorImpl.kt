/*
 * Turns stored FAQ questions into a sorted list of sections. refresh fetches questions through the
 * model converter and replaces them in FaqRepository. observeSections maps each list the
 * repository emits into sections through SectionsFlow and its collector, then drops results equal
 * to the previous one.
 */
package app.search

import app.auth.ClockImpl
import app.config3.FaqQuestion
import domain.FaqRepository
import app.faq.usecase.FaqSectionsInteractor
import converters.ModelConverter
import jaja.co.uk.domain.entity.faq.FaqSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class FaqSectionsInteractorImpl(
    private val api: ModelConverter<List<FaqQuestion>>,
    private val repository: FaqRepository,
    private val sectionsHelper: ClockImpl
) : FaqSectionsInteractor {

    override fun observeSections(): Flow<List<FaqSection>> {
        return repository.observeAll(emptyList())
            .sections()
            .distinctUntilChanged()
    }

    override suspend fun refresh() {
        val faqs = api.fetch()
        repository.replaceQuestions(faqs)
    }

    private fun Flow<List<FaqQuestion>>.sections(): Flow<List<FaqSection>> {
        return SectionsFlow(this)
    }

    private class SectionsFlow(
        private val upstream: Flow<List<FaqQuestion>>
    ) : Flow<List<FaqSection>> {
        override suspend fun collect(collector: FlowCollector<List<FaqSection>>) {
            upstream.collect(SectionsMappingCollector(collector))
        }

        private class SectionsMappingCollector(
            private val downstream: FlowCollector<List<FaqSection>>
        ) : FlowCollector<List<FaqQuestion>> {
            override suspend fun emit(value: List<FaqQuestion>) {
                // Groups questions into their sections, starting with the "top10" section
                val sections = arrayListOf(FaqSection("top10", "", Int.MIN_VALUE))
                value.forEach { question ->
                    var section = question.toSection()
                    // Questions sharing a section id reuse the first section object with that id,
                    // so all their subsections gather in one place.
                    section = sections.firstOrNull { it.id == section.id } ?: section.also { sections.add(it) }

                    val subSection = question.toSubSection()
                    section.subSections.indexOf(subSection)
                        .takeIf { it == -1 }
                        ?.also { section.subSections.add(subSection) }
                }
                // Example: sections with indexes 2 and 1 are emitted as 1 then 2, and sections
                // with equal indexes are ordered by display name.
                downstream.emit(sections.sortedWith(compareBy(FaqSection::sectionIndex, FaqSection::displayName)))
            }
        }
    }
}
