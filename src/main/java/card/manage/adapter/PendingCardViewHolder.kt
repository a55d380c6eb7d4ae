/*
 * Binds a pending card row, showing only its pending name and the bottom-line flag; it takes no
 * listener, so the row has no click handling.
 */
package card.manage.adapter

import app.databinding.ToggleBindingBase
import jaja.asda.co.uk.BR

class PendingCardViewHolder(
    private val binding: ToggleBindingBase
) : BaseCardViewHolder(binding.root) {

    override fun bind(item: Pair<CreditCardParams, Boolean>) {
        (item.first.type as CreditCardParams.Type.PendingCard).let {
            binding.setVariable(BR.withBottomLine, item.second)
            binding.textView.text = it.pendingAchName
        }
    }
}
