/*
 * Shows one search criterion's label with an icon chosen by its type. It reports that criterion to
 * the listener when the delete icon is tapped.
 */
package smartsearch2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemQueryCriteriaBinding
import app.ui.clicks.setDebouncedClickListener
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.SearchCriterion
import jaja.co.uk.domain.entity.SearchCriterion.CriterionType

internal class CriterionViewHolder(
    listener: SearchInteractionListener,
    val binding: ItemQueryCriteriaBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by the delete click, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var criterion: SearchCriterion


    fun bind(criterion: SearchCriterion) {
        this.criterion = criterion
        binding.tvCriteriaName.setText(criterion.label)
        // The when covers every CriterionType, so adding a type needs a matching icon here.
        val icon = when(criterion.type) {
            CriterionType.MERCHANT -> R.drawable.ic_sm_retailer
            CriterionType.LOCATION -> R.drawable.ic_sm_location
            CriterionType.TAG -> R.drawable.ic_sm_tag
        }
        binding.ivCriteriaIcon.setImageResource(icon)
    }

    init {
        binding.ivDeleteCriterion.setDebouncedClickListener {
            listener.onSearchSelected(criterion)
        }
    }
}
