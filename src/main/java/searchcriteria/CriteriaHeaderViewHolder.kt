/*
 * Sticky-section header holder that exposes the binding's type text view, which
 * SearchCriteriaAdapter fills with the localised name of the criterion type.
 */
package searchcriteria

import databinding.ItemSearchCriteriaHeaderBinding
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import org.zakariya.stickyheaders.SectioningAdapter

class CriteriaHeaderViewHolder(binding: ItemSearchCriteriaHeaderBinding) : SectioningAdapter.HeaderViewHolder(binding.root) {

    val criteriaTypeText: NoPaddingTextView = binding.tvCriteriaType
}
