/*
 * Holds one offer row's binding and reports a click on the whole row or on its open button to the
 * listener with the offer bound last.
 */
package offers

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOfferBinding
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.domain.entity.offers.ProductOffer

class OfferViewHolder(
    listener: OffersAdapter.OfferSelectionListener,
    val binding: ItemOfferBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by the adapter on bind; a click before the first bind would throw, since the property is
     * not yet initialised.
     */
    lateinit var offer: ProductOffer

	init {
		itemView.setDebouncedClickListener {
            listener.onOfferClicked(offer)
		}
		binding.btnOpenOffer.setDebouncedClickListener {
            listener.onOfferClicked(offer)
		}
	}
}
