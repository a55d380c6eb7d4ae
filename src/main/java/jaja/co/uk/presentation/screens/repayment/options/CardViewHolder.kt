package jaja.co.uk.presentation.screens.repayment.options

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import jaja.asda.co.uk.R
import app.ui.text.setVisible

internal class CardViewHolder(
    private val listener: RepaymentCardsAdapter.CardActionListener?,
    view: View
) : RecyclerView.ViewHolder(view) {

    private lateinit var item: RepaymentOption
    private val removeButton: View = itemView.findViewById(R.id.btnRemoveCard)
    private val expiryText: TextView = itemView.findViewById(R.id.tvCardExpiration)
    private val panText: TextView = itemView.findViewById(R.id.tvCardNumber)
    private val selectedContainer: View = itemView.findViewById(R.id.llSelectedCard)
    private val selectedIcon: View = itemView.findViewById(R.id.ivCardSelected)
    private val issuerLogo: View = itemView.findViewById(R.id.ivIssuerLogo)
    private val backgroundImage: ImageView = itemView.findViewById(R.id.ivCardBackground)

    init {
        view.setDebouncedClickListener { item.card?.let { listener?.onCardSelected(it) } }
        removeButton.setDebouncedClickListener { item.card?.let { listener?.onRemoveCard(it) } }
    }

    fun bindItem(data: RepaymentOption) {
        this.item = data
        val card = data.card
        if (card != null) {
            removeButton.isVisible = data.isRemovable
            // Expiry is stored as MMYY
            expiryText.text = "${card.expiryDate.substring(0, 2)}/${card.expiryDate.substring(2, 4)}"
            panText.text = formatMaskedPan(card.maskedPan)
            if (data.isSelected) {
                selectedContainer.background = AppCompatResources.getDrawable(itemView.context, R.drawable.card_selected)
                selectedIcon.setVisible(data.showSelectedIcon)
            } else {
                selectedContainer.background = AppCompatResources.getDrawable(itemView.context, android.R.color.transparent)
                selectedIcon.setVisible(false)
            }
            issuerLogo.visibility = View.GONE
            val mockUrl = card.backgroundUrl
            val cardRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.repayment_card_radius)
            Glide.with(itemView.context)
                .load(mockUrl)
                .transform(CenterCrop(), RoundedCorners(cardRadius))
                .into(backgroundImage)
        }
    }
}
