/*
 * Wraps one offer row and reports debounced taps on it with the offer the adapter bound last.
 */
package jaja.co.uk.presentation.screens.balanceTransfer.viewOffers

import androidx.recyclerview.widget.RecyclerView
import balancetransfer.BalanceTransferOffer
import app.ui.clicks.setDebouncedClickListener
import app.databinding.ItemBalanceTransferOfferBinding

internal class OfferViewHolder(
    listener: OfferListAdapter.OfferSelectionListener,
    val binding: ItemBalanceTransferOfferBinding
) : RecyclerView.ViewHolder(binding.root) {
    lateinit var offer: BalanceTransferOffer

    init {
        // The lambda reads offer at tap time, so each rebind changes what a tap reports.
        binding.root.setDebouncedClickListener { listener.onOfferSelected(offer) }
    }
}
