/*
 * A CreditCardView that inflates a card-preview layout as its child, passes its root to setupCard,
 * and fills in the front face from a VirtualCardModel. bindModel sets cardActive, which
 * setFrontImagesVisible later reads to decide whether the CVV info appears, so bindModel has to
 * run first for that view to show.
 */
package jaja.co.uk.presentation.common.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import card.animation.CreditCardView
import card.animation.VirtualCardModel
import databinding.CardPreviewBinding
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard

class VirtualCardPreview(
    context: Context,
    attrs: AttributeSet?,
) : CreditCardView(context, attrs, 0) {

    private val binding: CardPreviewBinding
    private var cardActive = false

    init {
        // The layout is inflated without attaching and then added by hand, so the binding is bound
        // to the inflated root.
        val cardPreview = LayoutInflater.from(context).inflate(R.layout.card_preview, this, false)
        addView(cardPreview)
        binding = CardPreviewBinding.bind(cardPreview)
        setupCard(binding.root)
    }

    override fun bindModel(
        cardDetailsModel: VirtualCardModel,
    ) {
        val cardDetails = cardDetailsModel.decryptedCardDetails
        // If decryptedCardDetails is null, then null != "XXX" is true, so cardActive depends only
        // on isShowCvvEnabled.
        cardActive = cardDetails?.cvv != "XXX" && cardDetailsModel.isShowCvvEnabled
        cardDetails?.let {
            val fourDigits = it.pan.chunked(4)
            // The check accepts pan lengths from 13 to 16. For example, 16 digits give four chunks
            // with "5678" last, and 15 digits give chunks of 4, 4, 4 and 3. Any other length
            // throws IllegalStateException.
            check(fourDigits.size == 4) { "Invalid card number" }
            binding.cardDigits4Front.text = fourDigits[3]
        }
    }

    override fun setFrontImagesVisible(visible: Boolean) {
        binding.cardNumberFront.setVisible(visible)
        binding.expirationInfoFront.setVisible(visible)
        binding.cvvInfoFront.setVisible(cardActive && visible)
        binding.frontBackground.isClickable = visible
    }

    /**
     * A null card counts as non-Visa, so both front marks are hidden.
     */
    override fun setMigratedState(card: CreditCard?) {
        val isVisa = card?.isCardSchemaVisa() ?: false
        binding.creditFront.setVisible(isVisa)
        binding.visaFront.setVisible(isVisa)
    }
}
