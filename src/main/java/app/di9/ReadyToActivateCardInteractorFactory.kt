/*
 * Builds ReadyToActivateCardInteractorImpl and binds it as ActiveCardSource. It takes the
 * CreditCardRepository, app.card.validation.CardRepository and a BalanceFlagWrapper.
 */
package app.di9

import app.card.ActiveCardSource
import app.card2.ReadyToActivateCardInteractorImpl
import app.card.validation.CardRepository
import agreements.BalanceFlagWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CreditCardRepository

internal object ReadyToActivateCardInteractorFactory : Function2<Scope, ParametersHolder, ActiveCardSource> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): ActiveCardSource {
        // Each dependency is resolved independently by its own declared type.
        val cardRepository: CreditCardRepository = __parent__.get()
        val primaryCardProvider: CardRepository = __parent__.get()
        // The name accountStatusSource plays no part in the lookup; the BalanceFlagWrapper type
        // alone selects the definition.
        val accountStatusSource: BalanceFlagWrapper = __parent__.get()
        return ReadyToActivateCardInteractorImpl(cardRepository, primaryCardProvider, accountStatusSource)

    }
}
