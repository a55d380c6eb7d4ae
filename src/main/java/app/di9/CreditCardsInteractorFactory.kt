package app.di9

import app.auth3.CardService
import app.card.CardRepository
import app.card2.CreditCardsInteractorImpl
import app.common.Analytics
import app.common.RetryStrategy
import app.data.CardDataRepository
import app.storage.ObservableFlag
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Bound as CardRepository.
 */
internal object CreditCardsInteractorFactory : Function2<Scope, ParametersHolder, CardRepository> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardRepository {
        // None of these five types is declared in this module, so another loaded module must
        // provide each, or get() throws.
        val cardService: CardService = __parent__.get()
        val cardDataRepository: CardDataRepository = __parent__.get()
        val flag: ObservableFlag = __parent__.get()
        val analytics: Analytics = __parent__.get()
        val retryStrategy: RetryStrategy = __parent__.get()
        return CreditCardsInteractorImpl(cardService, cardDataRepository, flag, analytics, retryStrategy)

    }
}
