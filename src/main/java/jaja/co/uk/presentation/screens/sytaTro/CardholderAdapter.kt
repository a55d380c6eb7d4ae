/*
 * Lists cards in a RecyclerView, one row per card, and reports row clicks to a CardClickListener
 * by adapter position. Each row shows the embossed name, a formatted last-four-digits label and a
 * card image. Its status icon and clickability depend on the card's updated flag. Items come from
 * the DiffListAdapter's untyped list and are cast to Card2 at bind time, and each holder registers
 * its debounced click handler once, when created.
 */
package jaja.co.uk.presentation.screens.sytaTro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.banner.Card2
import binding.DiffListAdapter
import app.ui.clicks.setDebouncedClickListener
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.ItemUpdateAdditionalCardholdersBinding
import app.ui.text.setVisible

class CardholderAdapter(
    private val listener: CardClickListener,
) : DiffListAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemUpdateAdditionalCardholdersBinding.inflate(inflater, parent, false)
        return CardViewHolder(listener, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is a CardViewHolder because onCreateViewHolder builds only that type, so
        // this cast cannot pick another view type.
        val holder = holder as CardViewHolder
        // The list is typed Any, so an item that is not a Card2 fails with a ClassCastException
        // here.
        val item = items[position] as Card2
        // With three items, positions 0 and 1 show the divider and position 2 hides it.
        val isLast = position == items.size - 1
        holder.binding.apply {
            tvTitle.text = item.card.embossedName
            tvCardHolder.text =
                holder.itemView.context.getString(R.string.manage_card_cardholder)
                    .format(item.card.lastFourDigits())
            ivCard.setImageDrawable(
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.credit_card_active)
            )
            tvDivider.setVisible(!isLast)
        }
        // Both branches set the icon and clickability, so a recycled row never keeps the previous
        // card's state.
        if (item.updated) {
            holder.binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_additional_cardholder_updated_successfully))
            holder.itemView.isClickable = false
        } else {
            holder.binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_additional_cardholder_shevron_right))
            holder.itemView.isClickable = true
        }
    }

    inner class CardViewHolder(
        val listener: CardClickListener,
        val binding: ItemUpdateAdditionalCardholdersBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Reads bindingAdapterPosition at click time rather than capturing it at creation, so
            // the reported position follows later list changes.
            binding.root.setDebouncedClickListener {
                listener.onCardClick(bindingAdapterPosition)
            }
        }
    }

    interface CardClickListener {
        fun onCardClick(position: Int)
    }
}
