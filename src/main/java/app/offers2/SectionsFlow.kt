/*
 * Turns each list of offers from the source into a list of UI sections. Offers are sorted and then
 * grouped by each of their sections, and a section with every offer is appended last.
 */
package app.offers2

import app.offers3.OfferIndexSelector
import app.offers3.OfferTitleLowercase
import app.offers3.SectionNameLowercase
import app.offers3.SectionOrderSelector
import app.offers3.UIOffersSection
import app.offers2.SectionsFlow.SectionsCollector
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.offers.ProductOffer
import jaja.co.uk.domain.entity.offers.ProductOffersSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsFlow(
        private val source: Flow<List<ProductOffer>>,
        private val viewModel: ProductOffersViewModel
) : Flow<List<UIOffersSection>> {
    override suspend fun collect(collector: FlowCollector<List<UIOffersSection>>) =
            source.collect(SectionsCollector(collector, viewModel))

    class SectionsCollector(
            private val collector: FlowCollector<List<UIOffersSection>>,
            private val viewModel: ProductOffersViewModel
    ) : FlowCollector<List<ProductOffer>> {

        override suspend fun emit(value: List<ProductOffer>) {
            // The "all" section takes order 0 but is always appended last, after the sort, so 0
            // does not affect its position.
            val allSection = UIOffersSection(
                    viewModel.sectionFormatter.context.getString(R.string.offers_section_all),
                    0,
                    mutableListOf()
            )
            // Sorting first keeps the offers inside every section in index-then-title order,
            // because offers are appended in traversal order. Example: if B sorts before A, A has
            // [S1] and B has [S1, S2], the result is S1 [B, A], S2 [B], then all [B, A].
            val sections = value
                    .sortedWith(compareBy(OfferIndexSelector, OfferTitleLowercase))
                    .fold(
                            LinkedHashMap<ProductOffersSection, UIOffersSection>()
                    ) { acc, offer ->
                        allSection.offers.add(offer)
                        // An offer listed under several sections lands in each. Sections are
                        // matched as map keys, so equal ProductOffersSection values share one UI
                        // section.
                        offer.sections.fold(acc) { acc, section ->
                            acc.getOrPut(section) { UIOffersSection(section.name, section.order, mutableListOf()) }
                                    .offers.add(offer)
                            acc
                        }
                    }
                    .values
                    .sortedWith(compareBy(SectionOrderSelector, SectionNameLowercase))
                    .plus(allSection)

            // An empty input would yield only the empty "all" section.
            collector.emit(sections)
        }

    }
}
