/*
 * Turns each list of repayment cards into the option rows the screen shows, and keeps the view
 * model's selected card in step with it. The previous list is kept in a shared reference so the
 * next call can tell whether the list grew. That check only works if lists are passed in the order
 * they arrive.
 */
package app.repayment.options

import androidx.lifecycle.MediatorLiveData
import jaja.co.uk.domain.entity.RepaymentCard
import jaja.co.uk.presentation.screens.repayment.options.RepaymentCardsViewModel
import jaja.co.uk.presentation.screens.repayment.options.RepaymentOption
import jaja.co.uk.presentation.screens.repayment.options.RepaymentOption.RepaymentOptionType
import kotlin.jvm.internal.Ref

class CardListUpdater(
        private val cards: MediatorLiveData<List<RepaymentOption>>,
        private val lastList: Ref.ObjectRef<List<RepaymentCard>?>,
        private val viewModel: RepaymentCardsViewModel
): (List<RepaymentCard>) -> Unit {
    override fun invoke(list: List<RepaymentCard>) {
        var selectedCard = viewModel.selectedCard
        val lastList = this.lastList.element
        // A first card is picked only on the very first non-empty list when nothing is selected
        // yet. With no previous list, the size check compares against Int.MAX_VALUE and so never
        // passes. Example: a previous list of 2 cards followed by a new list of 3 selects the last
        // card.
        if (selectedCard.value == null && lastList == null && list.isNotEmpty()) {
            selectedCard.value = list.first()
        } else if (list.size > (lastList?.size ?: Int.MAX_VALUE)) {
            // A newly added card becomes the selected one
            selectedCard.value = list.last()
        }

        // Each card is marked selected when its id matches the selected card. An ADD_CARD entry
        // always ends the list, so an empty list yields only that entry.
        this.cards.value = list?.let { it ->
            it.map {
                val selectedCard= selectedCard.value
                RepaymentOption(
                    RepaymentOptionType.CARD,
                    it,
                    selectedCard!=null && selectedCard.repaymentCardId == it.repaymentCardId
                )
            }+ RepaymentOption(RepaymentOptionType.ADD_CARD)
        }.orEmpty()
        this.lastList.element = list
    }
}
