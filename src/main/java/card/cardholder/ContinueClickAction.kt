package card.cardholder

import analytics.AnalyticsEvent
import app.databinding.CardholderFormBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.addnewcardholder.form.AddCardholderFormFragment
import navigation.navigateTo

internal class ContinueClickAction(private val binding: CardholderFormBinding, private val fragment: AddCardholderFormFragment) : () -> Unit {
    override fun invoke() {
        // Clearing focus first lets any focus-change listeners on both inputs run before the event
        // is logged and navigation starts.
        with(binding) {
            nameInput.clearFocus()
            surnameInput.clearFocus()
        }
        fragment.viewModel.analytics.service.logEvent(AnalyticsEvent("card-tab-manage-cards-ach-details-continue"))
        fragment.navigateTo(R.id.addCardholderPhoneNumberAction)
    }
}
