/*
 * Binds a section header row and sets its title. From the row's AddCardholderState it shows the
 * add-cardholder action with a plus icon, shows it with a hint icon tinted in the disabled text
 * colour, or hides the icon and label. Taps on the action pass the state bound last to the
 * listener.
 */
package card.manage.adapter

import androidx.core.content.ContextCompat
import app.account.model.AddCardholderState
import app.databinding.HeaderBinding
import app.ui.text.setGoneOrInvisible
import jaja.asda.co.uk.R

class HeaderViewHolder(
    listener: CreditCardAdapter.Listener,
    private val binding: HeaderBinding
) : BaseCardViewHolder(binding.root) {

    /**
     * Holds the state from the latest bind so the click handler can report it; a tap before any
     * bind would throw.
     */
    lateinit var optionStatus: AddCardholderState

    init {
        binding.header.setOnActionClickListener {
            listener.onAddCardholderClicked(optionStatus)
        }
    }

    override fun bind(item: Pair<CreditCardParams, Boolean>) {
        binding.header.title = (item.first.type as CreditCardParams.Type.Header).header

        optionStatus = (item.first.type as CreditCardParams.Type.Header).addCardholderOptionStatus

        when (optionStatus) {
            AddCardholderState.NO_LIMITS -> {
                bindAction(R.drawable.ic_add_cardholder_plus, null)
            }
            AddCardholderState.HIDDEN -> {
                binding.header.binding.also { headerBinding ->
                    headerBinding.icon.setGoneOrInvisible(true)
                    headerBinding.labelText.setGoneOrInvisible(true)
                }
            }
            else -> {
                bindAction(R.drawable.ic_hint, R.color.textDisabled01)
            }
        }
    }

    private fun bindAction(drawable: Int, tintColor: Int?) {
        binding.header.run {
            action = itemView.context.getString(R.string.add_cardholder_action)
            this.drawable = ContextCompat.getDrawable(itemView.context, drawable)
            actionColor = tintColor
        }
    }
}
