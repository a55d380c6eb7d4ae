package card.manage.adapter

import android.view.View
import binding.BindingViewHolder

/**
 * A row of the manage-cards list: each holder shows one item, with whether it gets the bottom line.
 */
abstract class BaseCardViewHolder(view: View) : BindingViewHolder(view) {
    abstract fun bind(item: Pair<CreditCardParams, Boolean>)
}
