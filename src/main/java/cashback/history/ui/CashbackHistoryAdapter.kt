/*
 * Renders cashback history as a RecyclerView list with two kinds of row: header rows that show the
 * year of an entry's date, and month rows that show a label and a formatted amount.
 * getItemViewType sorts each entry from the inherited items list into one of the two kinds.
 * onCreateViewHolder builds the matching holder for that kind, and onBindViewHolder fills it in,
 * choosing by the holder's class.
 */
package cashback.history.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cashback.CashbackHistory
import app.databinding.ItemCashbackHistoryBinding
import app.model2.CashbackEntry
import app.ui.text.setVisible
import binding.DiffListAdapter
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView

class CashbackHistoryAdapter : DiffListAdapter<CashbackEntry, RecyclerView.ViewHolder>() {

    /**
     * Type 1 marks header rows and every other entry type is 2, which onCreateViewHolder handles
     * in its else branch.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].type == CashbackEntry.EntryType.HEADER) 1 else 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header layout's root must be a HeaderView, because the holder's itemView is cast to
        // it.
        when (holder) {
            is ItemViewHolder -> (holder.itemView as HeaderView)
                .title = (items[position]
                    .date
                    .year
                    .toString())
            is CashbackHistoryItemViewHolder -> {
                // Non-header entries must carry CashbackHistory.Month data, otherwise this cast
                // throws ClassCastException.
                val item = items[position].data as CashbackHistory.Month
                // For example, with 5 items only position 4 counts as last.
                val isLast = position == items.size - 1
                holder.binding.apply {
                    tvLabel.text = "${item.month} ${item.year}"
                    tvAmount.text = holder
                        .formatter
                        .format(item.amount)
                    // The last row has no divider below it
                    divider.setVisible(!isLast)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // attachToRoot is false because RecyclerView attaches row views itself.
            1 -> ItemViewHolder(LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_cashback_history_header, parent, false))
            else -> CashbackHistoryItemViewHolder(ItemCashbackHistoryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false))
        }

}
