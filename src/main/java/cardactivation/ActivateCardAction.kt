/*
 * A no-argument function object submits a card for activation. It hides the keyboard, validates
 * the card id, number and expiry on the view model's main scope, and posts the outcome to
 * view-model LiveData. Success signals activationSuccess, a permanent ban sets an unrestricted
 * edit-limit state, and every other failure posts a localized error message.
 */
package cardactivation

import activation.ActivationStatus
import app.result.Result
import ui.view.valueOrEmpty
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.domain.entity.CustomerEditActions
import jaja.co.uk.presentation.screens.card.activate.CardActivationFragment
import kotlinx.coroutines.launch

class ActivateCardAction(
    val fragment: CardActivationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideKeyboard()
        with(fragment.viewModel) {
            // The card id comes from the fragment's argument, not from user input, so only the
            // number and expiry are typed values.
            val cardId = fragment.creditCardArg.id
            mainScope.launch {
                // The slash is stripped from the expiry first, so an entry of "12/27" reaches the
                // validator as "1227".
                val result = cardValidator.validate(
                    cardId,
                    cardNumber.valueOrEmpty(),
                    expiryDate.valueOrEmpty().replace("/", "")
                )
                // postValue lets the result be published from the coroutine, and LiveData delivers
                // it on the main thread.
                when (result) {
                    is Result.Success<*> -> activationSuccess.postValue(Unit)
                    is Result.Failure<*> -> {
                        // A failure must carry an ActivationStatus or this cast throws.
                        val error = result.error as ActivationStatus
                        // A permanent ban leads to the limit screen instead of an error message
                        if (error == ActivationStatus.PermanentBan) {
                            editLimitState.postValue(
                                CustomerEditActions.EditLimit.Unrestricted)
                        } else {
                            // Inside with(errorMapper) the context comes from the mapper. Each
                            // known status maps to its own string, and any unlisted status falls
                            // back to the service-unavailable text.
                            errorMessage.postValue(with(errorMapper) {
                                when (error) {
                                    ActivationStatus.FirstLimit ->
                                        context.getString(R.string.card_activation_cvv_first_limit)
                                    ActivationStatus.SecondLimit ->
                                        context.getString(R.string.card_activation_cvv_second_limit)
                                    // This branch is never reached because the if above takes
                                    // permanent bans first. It only keeps the mapping complete.
                                    ActivationStatus.PermanentBan ->
                                        context.getString(R.string.card_activation_cvv_permanent_ban)
                                    ActivationStatus.SomethingWentWrong ->
                                        context.getString(R.string
                                            .card_activation_error_something_went_wrong)
                                    ActivationStatus.ServiceUnavailable ->
                                        context.getString(R.string
                                            .card_activation_error_service_unavailable)
                                    else ->
                                        context.getString(R.string
                                            .card_activation_error_service_unavailable)
                                }
                            })
                        }
                    }
                }
            }
        }
    }
}
