/*
 * Builds FreezeCardStatusInteractorImpl, bound as CardOperations, from a CardStatusRemoteSource, a
 * LongFetcher, the CreditCardRepository and app.card.validation.CardRepository.
 */
package app.di9

import app.auth3.CardStatusRemoteSource
import app.card.CardOperations
import app.card2.FreezeCardStatusInteractorImpl
import app.card.validation.CardRepository
import app.session.LongFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CreditCardRepository

internal object FreezeCardStatusInteractorFactory : Function2<Scope, ParametersHolder, CardOperations> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardOperations {
        // CardStatusRemoteSource is a dependency type from app.auth3, distinct from the
        // FreezeCardStatusInteractorImpl built here and bound as CardOperations.
        val remoteSource: CardStatusRemoteSource = __parent__.get()
        // Koin resolves this by the LongFetcher type alone; the name accountId has no effect on
        // which definition is returned.
        val accountId: LongFetcher = __parent__.get()
        val cardRepository: CreditCardRepository = __parent__.get()
        // This is app.card.validation.CardRepository, the same type that DependencyModule adapts
        // into CreditCardSource.
        val primaryCardProvider: CardRepository = __parent__.get()
        return FreezeCardStatusInteractorImpl(remoteSource, accountId, cardRepository, primaryCardProvider)

    }
}
