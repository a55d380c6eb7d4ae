/*
 * Shows one saved card row. The action button reports the bound card as selected, and a tap on the
 * whole row asks the listener for a details update only when the card says it needs one.
 */
package card.manage.adapter

import app.databinding.CreditCardDetailsBinding
import app.ui.clicks.setDebouncedClickListener
import jaja.asda.co.uk.BR
import jaja.co.uk.domain.entity.CreditCard

class CardViewHolder(
    listener: CreditCardAdapter.Listener,
    private val binding: CreditCardDetailsBinding
) : BaseCardViewHolder(binding.root) {
    /**
     * Set on each bind. Both click handlers read it, so they act on the card bound last; a tap
     * before any bind would throw.
     */
    private lateinit var card: CreditCard

    init {
        binding.actionButton.setOnClickListener {
            listener.onCardSelected(card)
        }

        binding.root.setDebouncedClickListener {
            if (card.shouldUpdateDetails()) {
                listener.onUpdateDetails(card)
            }
        }
    }

    override fun bind(item: Pair<CreditCardParams, Boolean>) {
        (item.first.type as CreditCardParams.Type.Card).card.let {
            card = it
            binding.setVariable(BR.cardDetails, it)
            binding.setVariable(BR.withBottomLine, item.second)
            binding.executePendingBindings()
        }
    }
}
