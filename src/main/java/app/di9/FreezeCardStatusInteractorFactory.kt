package app.di9

import app.auth3.FreezeCardStatus
import app.card.CardOperations
import app.card2.FreezeCardStatusInteractorImpl
import app.common.Analytics
import app.data.CardDataRepository
import app.storage.ObservableFlag
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FreezeCardStatusInteractorFactory : Function2<Scope, ParametersHolder, CardOperations> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardOperations {
        // FreezeCardStatus is a dependency type from app.auth3, distinct from the
        // FreezeCardStatusInteractorImpl built here and bound as CardOperations.
        val freezeCardStatus: FreezeCardStatus = __parent__.get()
        val flag: ObservableFlag = __parent__.get()
        val cardDataRepository: CardDataRepository = __parent__.get()
        val analytics: Analytics = __parent__.get()
        return FreezeCardStatusInteractorImpl(freezeCardStatus, flag, cardDataRepository, analytics)

    }
}
