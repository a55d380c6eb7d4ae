/*
 * Renders each VirtualCardModel into the fragment's card view and balance text. It picks an
 * inactive layout with status text, or an active one that updates freeze and banner state,
 * clickability and the shake animation.
 */
package jaja.co.uk.presentation.screens.card

import card.animation.VirtualCardModel
import app.cardstatus.getCardStatusText
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.FlowCollector

class CardDataCollector(private val fragment: CardFragment) : FlowCollector<VirtualCardModel> {
    override suspend fun emit(value: VirtualCardModel) {
        val data = value
        fragment.binding.cardView.setModel(data)

        val primaryCard = data.primaryCardStatus
        val card = primaryCard.card
        // The == true checks turn a null card into false, so it is treated as unfrozen and
        // ineligible: unclickable and never shaken.
        val isFrozen = card?.isFrozen == true
        val eligiblePrimaryCard = card?.isEligiblePrimaryCard == true
        val binding = fragment.binding
        binding.cardView.listener = fragment
        if (primaryCard.state.isNotActive) {
            // Inactive card: show its status text instead of the details label.
            binding.cardView.updateCardState(isFrozen = false, isBannerAvailable = false)
            binding.cardView.setFrontCardClickable(false)
            val text = primaryCard.state.getCardStatusText(fragment.requireContext(), true)
            binding.balanceText.text = text
        } else {
            // Passes the flag's value from before this call, and the next line sets it to true, so
            // every later active emission passes true.
            binding.cardView.updateCardState(isFrozen, fragment.isBannerSwitching)
            fragment.isBannerSwitching = true
            // When details are already loaded, the balance text keeps whatever it currently shows.
            if (fragment.cardFragmentViewModel.detailsState.value == null) {
                binding.balanceText.text = fragment.getString(R.string.card_open_details_label)
            }
            if (!isFrozen && eligiblePrimaryCard) {
                fragment.playCardShakeAnimation(binding.cardView.frontCardView)
            }
            binding.cardView.setFrontCardClickable(eligiblePrimaryCard)
        }
    }
}
