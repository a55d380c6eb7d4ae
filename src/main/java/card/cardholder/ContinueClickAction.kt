/*
 * Invoked as a plain () -> Unit, it clears focus from both name fields, tracks a continue event
 * through the view model's analytics, then navigates with the addCardholderPhoneNumberAction id.
 */
package card.cardholder

import analytics.AnalyticsEvent
import jaja.co.uk.databinding.FragmentAddNewCardholderBinding as CardholderFormBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.addnewcardholder.form.AddCardholderFormFragment

internal class ContinueClickAction(private val binding: CardholderFormBinding, private val fragment: AddCardholderFormFragment) : () -> Unit {
    override fun invoke() {
        with(binding) {
            // Clearing focus first delivers any lose-focus callbacks on these fields before
            // navigation leaves the form.
            etFirstName.clearFocus()
            etLastName.clearFocus()
        }
        fragment.viewModel.analytics.track(AnalyticsEvent("card-tab-manage-cards-ach-details-continue"))
        fragment.navigateTo(R.id.addCardholderPhoneNumberAction)
    }
}
