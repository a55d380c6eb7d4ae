/*
 * Adapts a list of StickySection entries to two row kinds: type 2 becomes a statement row bound
 * with its Statement, and any other type becomes a header bound with its String. Taps reach the
 * listener passed to each statement holder.
 */
package dradalio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.model.Statement
import app.databinding.StatementItemBinding
import binding.DiffListAdapter
import jaja.asda.co.uk.R

class StatementAdapter : DiffListAdapter<StickySection, RecyclerView.ViewHolder>() {

    /**
     * This is read only when a statement holder is created, so it must be set before rows are
     * first inflated.
     */
    var clickListener: OnStatementClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A row counts as last when it is the final entry or the next entry is a header. With
        // [header, row, row, header], position 2 is last.
        val lastItem = position == items.size - 1 || items[position + 1].type == 1
        if (holder is StatementViewHolder) {
            // These casts throw if an entry's type and its payload disagree.
            holder.bind(item.item as Statement, lastItem)
        } else if (holder is ItemViewHolder) {
            holder.bind(item.item as String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            StatementViewHolder(clickListener, StatementItemBinding.inflate(inflater, parent))
        } else {
            ItemViewHolder(inflater.inflate(R.layout.item_statements_header, parent, false))
        }
    }

    interface OnStatementClickListener {
        fun onStatementClick(statement: Statement)
    }
}
