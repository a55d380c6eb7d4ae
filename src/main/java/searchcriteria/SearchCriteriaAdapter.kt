/*
 * Feeds a sticky-header list with search criteria grouped by type, one section per key in the map.
 * setCriteria replaces the whole map and redraws the list. Every count and bind then maps a
 * section index to a type through the map's key order. Each section gets a header showing the
 * type's name, and its rows are bound through CriteriaItemViewHolder.
 */
package searchcriteria

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemSearchCriteriaBinding
import databinding.ItemSearchCriteriaHeaderBinding
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.SearchCriterion
import jaja.co.uk.domain.entity.SearchCriterion.CriterionType
import org.zakariya.stickyheaders.SectioningAdapter
import smartsearch.EntitySelectionCallback

class SearchCriteriaAdapter(
    private val listener: EntitySelectionCallback
) : SectioningAdapter() {

    /**
     * Enum keys sort by declaration order, so the order of sections never depends on the order of
     * the map passed to setCriteria.
     */
    private val criteriaByType = sortedMapOf<CriterionType, List<SearchCriterion>>()

    override fun getNumberOfItemsInSection(section: Int): Int {
        val type = getCriterionType(section)
        // A type mapped to an empty list still forms a section, so its header is shown with no
        // rows.
        return criteriaByType[type]?.size ?: 0
    }

    override fun getNumberOfSections(): Int = criteriaByType.size

    override fun doesSectionHaveHeader(sectionIndex: Int) = true

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): SectioningAdapter.HeaderViewHolder =
        CriteriaHeaderViewHolder(
            ItemSearchCriteriaHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder, section: Int, headerUserType: Int) {

        val headerViewHolder = viewHolder as CriteriaHeaderViewHolder
        val type = getCriterionType(section)

        val typeText = with(headerViewHolder.criteriaTypeText.context) {
            when (type) {
                CriterionType.MERCHANT -> getString(R.string.smart_search_criteria_type_merchant)
                CriterionType.LOCATION -> getString(R.string.smart_search_criteria_type_location)
                CriterionType.TAG -> getString(R.string.smart_search_criteria_type_tag)
            }
        }

        headerViewHolder.criteriaTypeText.text = typeText
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): SectioningAdapter.ItemViewHolder =
        CriteriaItemViewHolder(
            listener,
            ItemSearchCriteriaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindItemViewHolder(viewHolder: SectioningAdapter.ItemViewHolder, section: Int, positionWithinSection: Int, itemUserType: Int) {

        val type = getCriterionType(section)

        // With no list for this type the holder is left unbound, and it keeps whatever it showed
        // before.
        val criteria = criteriaByType[type] ?: return
        val criterion = criteria[positionWithinSection]

        (viewHolder as CriteriaItemViewHolder).bind(criterion)
    }

    fun setCriteria(criteria: Map<CriterionType, List<SearchCriterion>>) {
        // Clearing first means types missing from the new map lose their sections, instead of
        // keeping stale lists.
        criteriaByType.clear()
        criteriaByType.putAll(criteria)
        notifyAllSectionsDataSetChanged()
    }

    /**
     * Copies the keys into a new array on each call. An index at or above the number of sections
     * throws.
     */
    fun getCriterionType(sectionIndex: Int): CriterionType = criteriaByType.keys.toTypedArray()[sectionIndex]
}
