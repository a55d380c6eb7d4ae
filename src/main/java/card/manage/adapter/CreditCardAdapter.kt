/*
 * Feeds a list of credit-card rows built from CreditCardParams items, with one of three row
 * layouts chosen by each item's Type. getItemViewType maps the Type to a ViewType constant.
 * onCreateViewHolder then inflates the matching data-binding layout and holder. onBindViewHolder
 * pairs the item with a bottom-line flag for the holder's bind. Header and card holders send their
 * clicks back through the shared Listener.
 */
package card.manage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.account.model.AddCardholderState
import app.databinding.CreditCardDetailsBinding
import app.databinding.HeaderBinding
import app.databinding.ToggleBindingBase
import binding.BindableItem
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard

class CreditCardAdapter(
    private val listener: Listener,
    private val context: Context
) : BindableItem<CreditCardParams, BaseCardViewHolder>() {

    /**
     * The when over the sealed Type has no else branch, so a new Type subclass won't compile until
     * it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            is CreditCardParams.Type.Card -> ViewType.CARD
            is CreditCardParams.Type.Header -> ViewType.HEADER
            is CreditCardParams.Type.PendingCard -> ViewType.PENDING_CARD
        }
    }

    /**
     * Example: for Header, Card, Card, Header, PendingCard, positions 2 and 4 get true and the
     * rest false. The lastIndex test comes first, so short-circuiting stops it reading past the
     * end.
     */
    override fun onBindViewHolder(holder: BaseCardViewHolder, position: Int) {
        // The last item and any item followed by a header get the bottom line
        holder.bind(items[position] to (position == items.lastIndex || items[position + 1].type is CreditCardParams.Type.Header))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardViewHolder {
        // Any viewType other than the three constants throws IllegalArgumentException. Pending
        // rows get no listener.
        return when (viewType) {
            ViewType.HEADER -> {
                HeaderViewHolder(
                    listener,
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.item_credit_card_header,
                        parent,
                        false
                    ) as HeaderBinding
                )
            }
            ViewType.CARD -> CardViewHolder(
                listener,
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_credit_card,
                    parent,
                    false
                ) as CreditCardDetailsBinding
            )
            ViewType.PENDING_CARD -> PendingCardViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_pending_card,
                    parent,
                    false
                ) as ToggleBindingBase
            )
            else -> throw IllegalArgumentException()
        }
    }

    interface Listener {
        fun onCardSelected(card: CreditCard)
        fun onUpdateDetails(card: CreditCard)
        fun onAddCardholderClicked(status: AddCardholderState)
    }

    private object ViewType {
        const val HEADER = 0
        const val CARD = 1
        const val PENDING_CARD = 2
    }
}
