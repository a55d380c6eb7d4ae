/*
 * Shows the search criteria as rows, followed by one trailing query input row. Criterion rows bind
 * from the item list. The input holder registers itself through QueryViewHolderRegistry, so
 * callers reach its text field via queryHolder. The RecyclerView is kept only while attached. The
 * payload bind uses its width to size the input: full width with a hint when there are no
 * criteria, and a quarter of the width otherwise.
 */
package smartsearch2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditTextBinding
import app.databinding.ItemQueryCriteriaBinding
import binding.DiffListAdapter
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.SearchCriterion

internal class QueryAdapter(
    private val listener: SearchInteractionListener,
): DiffListAdapter<Any, RecyclerView.ViewHolder>(), QueryViewHolderRegistry {
    private var recyclerView: RecyclerView? = null
    /**
     * Set from the input holder's constructor and holds the most recently created input holder.
     */
    var queryHolder: QueryInputViewHolder? = null

    override fun setItems(items: List<Any>) {
        super.setItems(items)
        // Rebinds the input row at the last position so its width and hint follow the new criteria
        // count. itemCount is passed as the payload. With two criteria, itemCount is 3, so
        // position 2 is refreshed with payload 3.
        notifyItemChanged(itemCount -1, itemCount)
    }

    override fun registerQueryHolder(queryViewHolder: QueryInputViewHolder) {
        this.queryHolder = queryViewHolder
    }

    // The query input is always the last item, after all criteria
    override fun getItemCount(): Int = items.size + 1

    // 2 = query input, 1 = criterion
    override fun getItemViewType(position: Int): Int = if (position == itemCount - 1) 2 else 1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is CriterionViewHolder) {
            holder.bind(items[position] as SearchCriterion)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            // Item Query Criteria layout
            ItemQueryCriteriaBinding.inflate(inflater, parent, false).let { CriterionViewHolder(listener, it) }
        } else {
            // Item Query Input layout
            EditTextBinding.inflate(inflater, parent, false).let { QueryInputViewHolder(this, listener, it) }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Gives the query input focus each time its row is attached to the window.
        if (holder is QueryInputViewHolder) {
            holder.queryInput.requestFocus()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (holder is CriterionViewHolder) {
            holder.bind(items[position] as SearchCriterion)
        } else if (holder is QueryInputViewHolder) {
            // Skipped while the adapter is detached, since the input width is taken from the
            // RecyclerView.
            recyclerView?.let {
                // itemCount is items.size + 1, so this holds only when there are no criteria. Zero
                // criteria gives 1 and a full-width row with the hint. One criterion gives 2 and a
                // quarter-width row with no hint.
                val isWide = itemCount <= 1
                val layoutParams = holder.itemView.layoutParams
                with(holder.queryInput) {
                    if (isWide) {
                        hint = context.getString(R.string.smart_search_hint)
                        layoutParams.width = it.width
                    } else {
                        hint = null
                        layoutParams.width = it.width / 4
                    }

                }
                // Reassigning layoutParams makes the view request a new layout with the changed
                // width.
                holder.itemView.layoutParams = layoutParams
            }
        }
    }
}
