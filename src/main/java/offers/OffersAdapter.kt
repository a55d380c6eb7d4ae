/*
 * Shows product offers in a list. Each row is inflated from the offer item layout, and on bind the
 * holder gets its offer, title and description, while Glide loads the background image. Clicks
 * reach the listener passed in through each holder.
 */
package offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOfferBinding
import binding.DiffListAdapter
import com.bumptech.glide.Glide
import jaja.co.uk.domain.entity.offers.ProductOffer

class OffersAdapter(
    private val listener: OfferSelectionListener
) : DiffListAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(listener, binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Both casts assume every item is a ProductOffer and every holder an OfferViewHolder; any
        // other item makes bind throw.
        val vh = holder as OfferViewHolder
        val offer = items[position] as ProductOffer
        // Stored on the holder so that its click handlers report the offer shown now, not one from
        // an earlier bind.
        vh.offer = offer
        with(vh.binding) {
            tvOfferTitle.text = offer.title
            tvOfferDescription.text = offer.description
            Glide.with(vh.itemView.context).load(offer.background).into(ivOfferBackground)
        }
    }

    interface OfferSelectionListener {

        fun onOfferClicked(offer: ProductOffer)
    }

}
