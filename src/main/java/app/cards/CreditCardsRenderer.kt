/*
 * Turns each CreditCardsState into the flat list that the manage-card adapter shows, and replaces
 * all adapter items at once. Primary cards, if any, come first under a header with the
 * add-cardholder option hidden. After them comes an additional-cardholders header carrying the
 * state's option status, then the pending names, then the non-primary cards. An empty card list
 * leaves the screen unchanged.
 */
package app.cards

import app.account.model.AddCardholderState
import card.manage.adapter.CreditCardParams
import card.manage.adapter.CreditCardParams.Type
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.manage.ManageCardFragment
import kotlinx.coroutines.flow.FlowCollector

class CreditCardsRenderer(private val fragment: ManageCardFragment) :
    FlowCollector<CreditCardsState>
{
    override suspend fun emit(value: CreditCardsState)
    {
        if (value.cards.isNotEmpty())
        {
            val context = fragment.requireContext()
            val cards = mutableListOf<CreditCardParams>()
            val primary = value.cards.filter { it.isPrimary }

            if (primary.isNotEmpty())
            {
                cards.add(
                    CreditCardParams(
                        Type.Header(
                            context.getString(R.string.manage_card_primary_card_header),
                            AddCardholderState.HIDDEN
                        )
                    )
                )
                primary.forEach {
                    cards.add(CreditCardParams(Type.Card(it)))
                }
            }

            val additional = value.cards.filter { it.isPrimary.not() }
            // Whenever cards exist, this header is added, even with no additional cards or pending
            // names.
            cards.add(
                CreditCardParams(
                    Type.Header(
                        context.getString(R.string.manage_card_additional_cardholders_header),
                        value.addCardholderOptionStatus
                    )
                )
            )
            // With one primary card, one pending name and two additional cards, the list is
            // primary header, card, additional header, pending item and two cards: six entries.
            value.pendingAchNames.forEach {
                cards.add(CreditCardParams(Type.PendingCard(it)))
            }
            additional.forEach {
                cards.add(CreditCardParams(Type.Card(it)))
            }

            // Pending names do not count here, so the empty text shows even when pending items are
            // listed.
            val showEmpty = additional.isEmpty()

            fragment.cardAdapter.replaceItems(cards)
            fragment.binding.emptyText.setVisible(showEmpty)
        }
    }
}
