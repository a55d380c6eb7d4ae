/*
 * Holds one bound month-row view and lazily pulls an AmountFormatter from Koin, which the adapter
 * uses to format amounts.
 */
package cashback.history.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCashbackHistoryBinding
import app.money.AmountFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CashbackHistoryItemViewHolder(
    val binding: ItemCashbackHistoryBinding,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    val formatter by inject<AmountFormatter>()
}
