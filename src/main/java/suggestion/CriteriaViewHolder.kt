/*
 * Row holder for one search criterion: a debounced tap on the row reports whichever criterion was
 * last bound to the listener.
 */
package suggestion

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveChatOptionBinding
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.domain.entity.SearchCriterion

internal class CriteriaViewHolder constructor(listener: SmartSuggestionAdapter.OnCriteriaClickListener,
                                              val binding: LiveChatOptionBinding
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Assigned in onBindViewHolder and unset until then.
   */
  lateinit var criterion: SearchCriterion

  init {
    binding.root.setDebouncedClickListener { listener.onCriterionClicked(criterion) }
  }
}
