/*
 * Assembles a CreditCardsInteractorImpl, bound as app.card.CardRepository, from five dependencies
 * resolved by the declared types of the locals.
 */
package app.di9

import app.auth3.CardApi
import app.card.CardRepository
import app.card.validation.CardFilter
import app.card2.CreditCardsInteractorImpl
import app.session.LongFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CreditCardRepository

internal object CreditCardsInteractorFactory : Function2<Scope, ParametersHolder, CardRepository> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardRepository {
        val cardApi: CardApi = __parent__.get()
        val cardRepository: CreditCardRepository = __parent__.get()
        val accountId: LongFetcher = __parent__.get()
        // This type is written fully qualified because the imported CardRepository is
        // app.card.CardRepository, the type this factory produces. This lookup asks for the
        // separate app.card.validation.CardRepository.
        val cardFilterSource: app.card.validation.CardRepository = __parent__.get()
        val cardFilter: CardFilter = __parent__.get()
        return CreditCardsInteractorImpl(cardApi, cardRepository, accountId, cardFilterSource, cardFilter)

    }
}
