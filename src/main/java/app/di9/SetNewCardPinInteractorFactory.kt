/*
 * Builds SetNewCardPinInteractorImpl from the fendenia2 package and binds it as
 * CardReasonSubmitter from fendenia. Its three dependencies are resolved by constructor parameter
 * type.
 */
package app.di9

import app.card.fendenia.CardReasonSubmitter
import app.card.fendenia2.SetNewCardPinInteractorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetNewCardPinInteractorFactory : Function2<Scope, ParametersHolder, CardReasonSubmitter> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardReasonSubmitter {
        return SetNewCardPinInteractorImpl(__parent__.get(), __parent__.get(), __parent__.get())

    }
}
