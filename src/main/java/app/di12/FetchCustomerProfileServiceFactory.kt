/*
 * Koin definition function that assembles FetchCustomerProfileServiceImpl from nine dependencies
 * resolved from the scope, including both AgreementRepository2 and AgreementRepository; parameters
 * are ignored.
 */
package app.di12

import app.auth.FetchCustomerProfileServiceImpl
import app.auth3.Delayer
import app.card.action.CardActionHandler
import app.session.Clock
import datasource.AddressRepository
import repository.AgreementRepository
import repository.AgreementRepository2
import datasource.AccountActivityDataSource
import datasource.AvatarSource
import datasource.CardDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchCustomerProfileServiceFactory : (Scope, ParametersHolder) -> FetchCustomerProfileServiceImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): FetchCustomerProfileServiceImpl {
        // Arguments are positional and must keep the constructor's order; any get fails if its
        // type has no Koin definition.
        return FetchCustomerProfileServiceImpl(scope.get<Delayer>(), scope.get<AccountActivityDataSource>(), scope.get<AddressRepository>(), scope.get<AvatarSource>(), scope.get<AgreementRepository2>(), scope.get<AgreementRepository>(), scope.get<Clock>(), scope.get<CardDataSource>(), scope.get<CardActionHandler>())
    }
}
