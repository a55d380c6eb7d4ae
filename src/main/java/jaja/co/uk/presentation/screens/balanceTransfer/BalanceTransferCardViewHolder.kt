/*
 * Holds the views of one card row and reports taps on the row with the card it last displayed.
 */
package jaja.co.uk.presentation.screens.balanceTransfer

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BalanceTransferCardItemBinding
import app.money.AmountFormatter
import app.ui.clicks.setDebouncedClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BalanceTransferCardViewHolder(
    listener: BalanceTransferAdapter.BalanceTransferAdapterListener,
    val binding: BalanceTransferCardItemBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Must be assigned before a tap reaches the click handler, because reading an unset lateinit
     * property throws.
     */
    lateinit var value : BalanceTransferValue
    /**
     * The formatter is resolved from Koin the first time it is used, not when the holder is built.
     */
    val amountFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AmountFormatter>() }

    init {
        itemView.setDebouncedClickListener {
            listener.onCardClicked(value)
        }
    }
}
