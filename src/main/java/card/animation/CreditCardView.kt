/*
 * An abstract card view that, once it has a root view, shows the card holder's name and picks one
 * of four visual states from the card status. setupCard must run before setModel, because the
 * details step reads its views through the lateinit root. setModel first lets the subclass bind
 * the model, then works out the state, which sets the alpha and the visibility of the front
 * images.
 */
package card.animation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.card3.PrimaryCardStatus
import app.ui.text.setGoneOrInvisible
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard

abstract class CreditCardView : LinearLayout {
    /**
     * Set only by setupCard; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var root: View

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    abstract fun setMigratedState(card: CreditCard?)

    abstract fun setFrontImagesVisible(flag: Boolean)

    abstract fun bindModel(card: VirtualCardModel)

    private fun setupCreditCardDetails(status: PrimaryCardStatus) {
        val card: CreditCard? = status.card
        root.findViewById<TextView>(R.id.tvCardHolderFront).text = card?.embossedName
        setMigratedState(card)
        // An inactive status wins over any card, and a missing card reaches EMPTY through the
        // elvis. For example, an expired card on an active status becomes INDETERMINATE and is
        // drawn at 40% alpha.
        val cardVisualState = when {
            status.state.isNotActive -> CardVisualState.INDETERMINATE
            card != null -> {
                when {
                    card.isDeactivated || card.fraudDetected() || card.isCardExpired -> CardVisualState.INDETERMINATE
                    card.isInactive -> CardVisualState.DEACTIVATED
                    else -> CardVisualState.ACTIVE
                }
            }
            else -> null
        } ?: CardVisualState.EMPTY

        when (cardVisualState) {
            CardVisualState.INDETERMINATE -> {
                alpha = 0.4f
                setFrontImagesVisible(false)
            }
            CardVisualState.DEACTIVATED -> {
                alpha = 1.0f
                setFrontImagesVisible(false)
            }
            // Only EMPTY hides the Visa and credit marks, and ACTIVE shows them again; the other
            // states leave them as they were.
            CardVisualState.EMPTY -> {
                alpha = 1.0f
                setFrontImagesVisible(false)
                root.findViewById<View>(R.id.ivVisaFront).setGoneOrInvisible(true)
                root.findViewById<View>(R.id.ivCreditFront).setGoneOrInvisible(true)
            }
            else -> {
                alpha = 1.0f
                setFrontImagesVisible(true)
                root.findViewById<View>(R.id.ivVisaFront).visibility = View.VISIBLE
                root.findViewById<View>(R.id.ivCreditFront).visibility = View.VISIBLE
            }
        }
    }

    fun setModel(virtualCardModel: VirtualCardModel) {
        bindModel(virtualCardModel)
        setupCreditCardDetails(virtualCardModel.primaryCardStatus)
    }

    fun setupCard(rootView: View) {
        root = rootView
        // With clipping off, children can draw outside the card's bounds.
        clipChildren = false
        clipToPadding = false
    }
}
