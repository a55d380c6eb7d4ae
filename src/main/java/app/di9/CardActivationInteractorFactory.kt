package app.di9

import app.auth3.CardService
import app.backoff.ExponentialBackoff
import app.card.CardValidator
import app.card2.CardActivationInteractorImpl
import app.data.CardDataRepository
import app.storage.ReadableStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registered under CardValidator, so a lookup for CardActivationInteractorImpl itself finds
 * nothing here.
 */
internal object CardActivationInteractorFactory : Function2<Scope, ParametersHolder, CardValidator> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardValidator {
        // Each local's declared type selects the definition; ExponentialBackoff is not declared in
        // this module.
        val cardService: CardService = __parent__.get()
        val storage: ReadableStorage = __parent__.get()
        val cardDataRepository: CardDataRepository = __parent__.get()
        val backoff: ExponentialBackoff = __parent__.get()
        return CardActivationInteractorImpl(cardService, storage, cardDataRepository, backoff)

    }
}
