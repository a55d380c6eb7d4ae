/*
 * Reads the CVV-allowed state from the view model's pinUseCase and posts it into pinState; the
 * given scope is not used.
 */
package app.card3

import jaja.co.uk.domain.entity.getCvvAllowedState
import kotlinx.coroutines.CoroutineScope

class ViewPinCoroutine(private val viewModel: CardFeaturesAvailabilityViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pinState.postValue(viewModel.pinUseCase.getEditActions().getCvvAllowedState())
    }
}
