/*
 * Koin definition function that builds AccountIdServiceImpl from the scope's AgreementRepository2;
 * the parameters holder is ignored, and resolution fails if that repository isn't registered.
 */
package app.di12

import app.auth.AccountIdServiceImpl
import repository.AgreementRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountIdServiceFactory : (Scope, ParametersHolder) -> AccountIdServiceImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountIdServiceImpl {
        return AccountIdServiceImpl(scope.get<AgreementRepository2>())
    }
}
