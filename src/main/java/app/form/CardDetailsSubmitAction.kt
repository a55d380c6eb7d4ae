package app.form

import jaja.co.uk.presentation.common.chat.actions.cardDetails.EnterCardDetailsFragment
import app.payment.CardDetails
import ui.view.value

/**
 * EnterCardDetails-specific: posts the entered CardDetails onto the
 * ViewModel's events LiveData once all three fields have a value.
 */
class CardDetailsSubmitAction(
    val fragment: EnterCardDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        // Returns without posting if any field is null. Empty strings are not null, so they are
        // still posted.
        val firstName = vm.firstName.value ?: return
        val surname = vm.surname.value ?: return
        val address = vm.address.value ?: return
        val details =
            CardDetails(
                firstName,
                surname,
                address,
            )
        // postValue delivers on the main thread later. Several posts before delivery leave only
        // the last one.
        vm.events.postValue(details)
    }
}
