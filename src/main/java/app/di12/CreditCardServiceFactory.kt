/*
 * Koin definition function building CreditCardServiceImpl on top of the scope's
 * CreditCardRepository; the ParametersHolder argument is not used.
 */
package app.di12

import card.CreditCardServiceImpl
import repository.CreditCardRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreditCardServiceFactory : (Scope, ParametersHolder) -> CreditCardServiceImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CreditCardServiceImpl {
        return CreditCardServiceImpl(scope.get<CreditCardRepository>())
    }
}
