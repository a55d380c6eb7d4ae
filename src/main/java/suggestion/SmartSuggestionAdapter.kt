/*
 * Shows search-criterion suggestions in a RecyclerView. Every row is inflated from
 * item_smart_suggestion and wrapped in a CriteriaViewHolder that forwards taps to
 * OnCriteriaClickListener. Binding sets the label and an icon chosen by criterion type.
 */
package suggestion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveChatOptionBinding
import binding.DiffListAdapter
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.SearchCriterion

class SmartSuggestionAdapter(private val listener: OnCriteriaClickListener)
  : DiffListAdapter<Any, RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = LiveChatOptionBinding.bind(inflater.inflate(R.layout
      .item_smart_suggestion, parent, false)
    )
    return CriteriaViewHolder(listener, binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Items are typed Any, but these casts require every holder to be a CriteriaViewHolder and
    // every item a SearchCriterion. Anything else throws ClassCastException.
    val criteriaViewHolder = holder as CriteriaViewHolder
    val criterion = items[position] as SearchCriterion
    // Stored first so a tap on a recycled row reports this position's criterion.
    criteriaViewHolder.criterion = criterion
    criteriaViewHolder.binding.run {
      labelView.text = criterion.label
      // For example, a LOCATION criterion gets ic_sm_location.
      arrowIcon.setImageResource(when (criteriaViewHolder.criterion.type) {
        SearchCriterion.CriterionType.MERCHANT -> R.drawable.ic_sm_retailer
        SearchCriterion.CriterionType.LOCATION -> R.drawable.ic_sm_location
        SearchCriterion.CriterionType.TAG -> R.drawable.ic_sm_tag
      })
    }
  }

  interface OnCriteriaClickListener {
    fun onCriterionClicked(criterion: SearchCriterion)
  }
}
