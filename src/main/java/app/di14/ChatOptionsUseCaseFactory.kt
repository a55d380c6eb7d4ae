/*
 * Koin definition that creates a fresh ChatOptionsUseCase on each call, ignoring the scope and the
 * parameters.
 */
package app.di14

import app.money.ChatOptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatOptionsUseCaseFactory : Function2<Scope, ParametersHolder, ChatOptionsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChatOptionsUseCase {
        return ChatOptionsUseCase()
    }
}
