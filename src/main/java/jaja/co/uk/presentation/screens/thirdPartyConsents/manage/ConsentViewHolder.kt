/*
 * Holds one consent row's binding and the consent last bound to it, and passes row taps to the
 * click listener. The adapter sets payload during binding; while it is still null, a tap does
 * nothing.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.manage

import androidx.recyclerview.widget.RecyclerView
import jaja.co.uk.databinding.ItemThirdPartyConsentBinding
import jaja.co.uk.domain.entity.thirdParty.BravoZa

class ConsentViewHolder(
    private val listener: ConsentsAdapter.ConsentClickListener,
    val binding: ItemThirdPartyConsentBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            payload?.consent?.let(listener::onConsentClick)
        }
    }

    var payload: ConsentPayload? = null

    data class ConsentPayload(val consent: BravoZa, val showDivider: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConsentPayload) return false
            return consent == other.consent && showDivider == other.showDivider
        }

        override fun hashCode(): Int {
            var result = consent.hashCode()
            // This matches equals: 31 times the consent hash, plus 1 when showDivider is true, so
            // equal payloads give equal hashes.
            result = 31 * result + if (showDivider) 1 else 0
            return result
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
