package app.di.factory

import app.cashback3.CashbackBalanceInteractorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Factory definition that builds a [CashbackBalanceInteractorImpl] from four injected dependencies. */
object ThirdFactoryDefinition : (Scope, ParametersHolder) -> CashbackBalanceInteractorImpl {
    /**
     * Each of the four arguments is resolved by type; a missing binding fails at creation.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CashbackBalanceInteractorImpl =
        CashbackBalanceInteractorImpl(scope.get(), scope.get(), scope.get(), scope.get())
}
