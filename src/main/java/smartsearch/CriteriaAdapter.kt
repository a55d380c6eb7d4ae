/*
 * Shows the criteria of one recent search as rows, each with its label and an icon picked by the
 * criterion's type; the list is filled from outside by whoever owns the adapter.
 */
package smartsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.SearchItemBinding
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.SearchCriterion

internal class CriteriaAdapter : RecyclerView.Adapter<SearchViewHolder>() {
    /**
     * RecentSearchAdapter replaces this list on each bind and sends it a diff; the adapter itself
     * never changes it.
     */
    val items = arrayListOf<SearchCriterion>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val criterion = items[position]
        holder.binding.tvCriteriaName.text = criterion.label
        holder.binding.imgMerchant.setImageResource(
            when (criterion.type) {
                SearchCriterion.CriterionType.LOCATION -> R.drawable.ic_sm_location
                SearchCriterion.CriterionType.MERCHANT -> R.drawable.ic_sm_retailer
                SearchCriterion.CriterionType.TAG -> R.drawable.ic_sm_tag
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SearchViewHolder(
            SearchItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
