/*
 * Shows a list of balance-transfer cards plus an "add card" row in a RecyclerView and routes taps
 * on either row to the listener. Items are mapped to view type 1 for the add-card row and 2 for
 * card rows. onCreateViewHolder uses that number to pick the layout and holder, and
 * onBindViewHolder fills only the card rows.
 */
package jaja.co.uk.presentation.screens.balanceTransfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BalanceTransferCardItemBinding
import app.ui.clicks.setDebouncedClickListener
import app.ui.text.setVisible
import binding.DiffListAdapter
import jaja.asda.co.uk.R

class BalanceTransferAdapter(private val listener: BalanceTransferAdapterListener) : DiffListAdapter<BalanceTransferValueItem, RecyclerView.ViewHolder>() {
    interface BalanceTransferAdapterListener {
        fun onCardClicked(value: BalanceTransferValue)
        fun onAddCardClicked()
    }

    /**
     * Any item that is not the add-card type maps to 2, so onCreateViewHolder builds a card holder
     * for it.
     */
    override fun getItemViewType(position: Int) = when(getItem(position).type) {
        BalanceTransferValueItem.BalanceTransferValueItemType.BalanceTransferAddCardItemType -> 1
        else -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val type = getItem(position).type) {
            is BalanceTransferValueItem.BalanceTransferValueItemType.BalanceTransferCardItemType -> (holder as BalanceTransferCardViewHolder).apply {
                // Update the item
                val balanceTransferValue = type.value
                // Stored on the holder so its click handler reports the item currently bound to
                // it, which changes when the holder is recycled.
                this.value = balanceTransferValue
                with(binding) {
                    tvCardHolder.text = balanceTransferValue.cardHolder
                    tvBalanceAmount.text = amountFormatter.format(balanceTransferValue.amountToTransfer)
                    // takeLast(4) keeps the last four characters, or the whole number if it is
                    // shorter.
                    tvCardNumber.text = holder.itemView.context.getString(
                        R.string.balance_transfer_card_number_short,
                        balanceTransferValue.cardNumber.takeLast(4)
                    )
                    // The last card hides its divider, which relies on isLast being set only on
                    // the final card item.
                    viewDivider.setVisible(!type.isLast)
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> BalanceTransferViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.balance_transfer_add_card_item,
                    parent,
                    false
                )
            ).apply {
                // The listener is attached once when the holder is created, because this row
                // carries no item data.
                itemView.setDebouncedClickListener { listener.onAddCardClicked() }
            }
            else ->
                 BalanceTransferCardViewHolder(
                    listener,
                    BalanceTransferCardItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }
    }
}
