/*
 * Row holder for one search criterion. bind stores the criterion, shows its label with an icon
 * chosen by type, and tags both views with the adapter position. The click listener is set once in
 * init and reports whichever criterion was bound last.
 */
package searchcriteria

import app.ui.clicks.setDebouncedClickListener
import databinding.ItemSearchCriteriaBinding
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.SearchCriterion
import jaja.co.uk.domain.entity.SearchCriterion.CriterionType
import org.zakariya.stickyheaders.SectioningAdapter
import smartsearch.EntitySelectionCallback

class CriteriaItemViewHolder(
    private val listener: EntitySelectionCallback,
    private val binding: ItemSearchCriteriaBinding,
) : SectioningAdapter.ItemViewHolder(binding.root) {

    /**
     * Read by the click listener, so bind must run before any click, or reading it throws.
     */
    private lateinit var criterion: SearchCriterion

    init {
        itemView.setDebouncedClickListener { listener.onEntitySelected(criterion) }
    }

    fun bind(criterion: SearchCriterion) {
        this.criterion = criterion

        with(binding) {
            tvCriteriaSearch.text = criterion.label

            val icon = when (criterion.type) {
                CriterionType.MERCHANT -> R.drawable.ic_sm_retailer
                CriterionType.LOCATION -> R.drawable.ic_sm_location
                CriterionType.TAG -> R.drawable.ic_sm_tag
            }

            this.ivCriteriaIcon.setImageResource(icon)
            // The position is read at bind time, so the row at position 3 gets "search_criteria3"
            // and "criteria_name3".
            this.ivCriteriaIcon.tag = "search_criteria$bindingAdapterPosition"
            this.tvCriteriaSearch.tag = "criteria_name$bindingAdapterPosition"
        }
    }
}
