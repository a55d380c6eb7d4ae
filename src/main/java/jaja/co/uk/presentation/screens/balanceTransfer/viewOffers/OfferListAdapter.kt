/*
 * Shows each balance transfer offer as a row with its rate-and-fee title, term and UTC expiry
 * date, and hides the divider under the last row. onCreateViewHolder inflates the row and wraps it
 * in an OfferViewHolder that carries the listener. onBindViewHolder then stores the offer on that
 * holder, so a tap reports it through OfferSelectionListener.
 */
package jaja.co.uk.presentation.screens.balanceTransfer.viewOffers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import balancetransfer.BalanceTransferOffer
import binding.DiffListAdapter
import app.databinding.ItemBalanceTransferOfferBinding
import jaja.asda.co.uk.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.ui.text.setVisible

internal class OfferListAdapter(private val listener: OfferSelectionListener) : DiffListAdapter<BalanceTransferOffer, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only OfferViewHolder instances.
        val offerHolder = holder as OfferViewHolder
        // With 3 items, only position 2 counts as last, so only that row hides its divider.
        val isLastItem = position == items.size - 1
        val offer = items[position] as BalanceTransferOffer

        // Holders are recycled, so the offer must be reassigned on every bind or a tap would
        // report a row's earlier offer.
        offerHolder.offer = offer

        with(offerHolder.binding) {
            divider.setVisible(!isLastItem)

            with(offerHolder.itemView.context) {
                val title = getString(
                    R.string.balance_transfer_list_item_title,
                    offer.aPR,
                    offer.getFee()
                )
                tvTransferOfferTitle.text = title

                tvTransferOfferTerm.text =
                    getString(R.string.balance_transfer_offer_term, offer.getDuration())

                // Expiry dates are shown in UTC
                val formattedDate = SimpleDateFormat("d MMMM yyyy", Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(offer.getEndDate())

                tvExpireDate.text =
                    getString(R.string.balance_transfer_list_item_expiry_date, formattedDate)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_balance_transfer_offer_item, parent, false)
        return OfferViewHolder(
            listener,
            ItemBalanceTransferOfferBinding.bind(view)
        )
    }

    interface OfferSelectionListener {
        fun onOfferSelected(offer: BalanceTransferOffer)
    }
}
