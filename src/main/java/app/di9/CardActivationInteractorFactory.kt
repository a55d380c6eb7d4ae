/*
 * Builds a CardActivationInteractorImpl for Koin and binds it as CardValidator. Its four
 * dependencies are looked up in the calling scope, and parametersHolder is never read.
 */
package app.di9

import analytics.AnalyticsTracker
import app.auth3.CardApi
import app.card.CardValidator
import app.card2.CardActivationInteractorImpl
import app.session.StorageReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CreditCardRepository

/**
 * Koin calls this object as a definition function. Because it is registered with factory, each
 * request for CardValidator runs invoke again and gets a new instance.
 */
internal object CardActivationInteractorFactory : Function2<Scope, ParametersHolder, CardValidator> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardValidator {
        // Each local's declared type selects the definition; none is declared in this module.
        val cardApi: CardApi = __parent__.get()
        val storage: StorageReader = __parent__.get()
        val cardRepository: CreditCardRepository = __parent__.get()
        val analytics: AnalyticsTracker = __parent__.get()
        return CardActivationInteractorImpl(cardApi, storage, cardRepository, analytics)

    }
}
