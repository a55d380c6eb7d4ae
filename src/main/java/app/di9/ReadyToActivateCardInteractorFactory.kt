package app.di9

import app.card.ActiveCardSource
import app.card2.ReadyToActivateCardInteractorImpl
import app.common.Analytics
import app.data.CardDataRepository
import app.tracking.Tracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReadyToActivateCardInteractorFactory : Function2<Scope, ParametersHolder, ActiveCardSource> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): ActiveCardSource {
        // Analytics and Tracker are separate dependencies, each resolved independently by its own
        // declared type.
        val cardDataRepository: CardDataRepository = __parent__.get()
        val analytics: Analytics = __parent__.get()
        val tracker: Tracker = __parent__.get()
        return ReadyToActivateCardInteractorImpl(cardDataRepository, analytics, tracker)

    }
}
