package customeredit

import jaja.co.uk.domain.entity.getCardReplacementStatus
import jaja.co.uk.presentation.screens.more.profile.phoneNumber.blocked.RequestCardBlockEditPhoneNumberFragment
import kotlinx.coroutines.launch

/** Reads the customer's card replacement status and hands it to the screen, which opens the replacement flow. */
class RequestCardBlockEditPhoneNumberClickListener(
    private val fragment: RequestCardBlockEditPhoneNumberFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            mainScope.launch {
                editEvents.postValue(repository.getEditActions().getCardReplacementStatus())
            }
        }
    }
}
