/*
 * Shows transaction detail rows in a RecyclerView, each as a label, a value and a divider. Binding
 * reads the row at the holder's adapter position and branches on rowType. STRING rows show plain
 * text, and CARDHOLDER rows show a name plus, for a different cardholder, an image with initials.
 * Other row types set only the label, its tag and the divider.
 */
package solreTro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemTransactionDetailBinding
import app.payment.TransactionDetails.DetailRow
import app.payment.TransactionDetails.DetailRow.DetailRowType
import text.Initials
import app.ui.text.setVisible

class SolreTro: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for getItemCount and binding, in display order.
     */
    val items = arrayListOf<DetailRow>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TransactionDetailViewHolder.
        with((holder as TransactionDetailViewHolder)) {
            val item = this@SolreTro.items[this.adapterPosition]
            // With 5 items only position 4 counts as last, so only that row hides its divider.
            val lastItem = position == items.size - 1
            binding.apply {

                // setting main info key
                tvDetailKey.apply {
                    text = item.label
                    // Label plus position, e.g. "Date" at position 2 gives "Date2", so each row's
                    // tag differs.
                    tag = "${item.label}${this@with.adapterPosition}"
                }

                // setting up divider visibility
                viewDivider.setVisible(!lastItem)

                // getting elements
                val cardHolderShortName = tvCardHolderShortName
                val cardHolderImage = ivCardHolder
                val tvDetailValue = tvDetailValue
                val value = item.value

                // setting vualue per type
                when (item.rowType) {
                    // value must be a CharSequence here, or the cast throws.
                    DetailRowType.STRING -> {
                        (value as CharSequence).let { str ->
                            tvDetailValue.apply {
                                text = str
                            }

                            // Hidden explicitly because a recycled holder may still show them from
                            // an earlier CARDHOLDER row.
                            cardHolderImage.setVisible(false)
                            cardHolderShortName.setVisible(false)
                            tvDetailValue.tag = "$str${this@with.adapterPosition}"
                        }
                    }
                    // value must be a Pair of a Boolean and a String, or the casts throw.
                    DetailRowType.CARDHOLDER -> {
                        (value as Pair<*, *>).let { (isDifferent, name) ->
                            val isDifferentCardholder = isDifferent as Boolean
                            val cardholderDisplayName = (name as String)
                            tvDetailValue.apply {
                                text = cardholderDisplayName
                            }

                            // Only a different cardholder shows the image and the initials derived
                            // from the display name.
                            if (isDifferentCardholder) {
                                // making cardholder short name visible
                                cardHolderShortName.setVisible(true)
                                // making cardholder image visible
                                cardHolderImage.setVisible(true)
                                // setting cardholder short name
                                cardHolderShortName.text = Initials.getInitials(cardholderDisplayName)
                            } else {
                                cardHolderImage.setVisible(false)
                                cardHolderShortName.setVisible(false)
                            }

                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * viewType is ignored, so every row inflates the same layout, not attached to parent here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TransactionDetailViewHolder(
            ItemTransactionDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class TransactionDetailViewHolder(val binding: ItemTransactionDetailBinding): RecyclerView.ViewHolder(binding.root)
}
