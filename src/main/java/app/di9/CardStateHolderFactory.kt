/*
 * Creates a CardStateHolder from one dependency found in the scope and binds it under
 * CardStateHolder itself, with a new instance on every request.
 */
package app.di9

import app.card.fendenia.CardStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardStateHolderFactory : Function2<Scope, ParametersHolder, CardStateHolder> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardStateHolder {
        return CardStateHolder(__parent__.get())

    }
}
