/*
 * Koin factory that assembles GetCardProvisioningState from five scope lookups, including a
 * TapAndPayClient and the GoogleWalletDataChangesUseCase that itself wraps a TapAndPayClient.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.card.ClientWrapper
import googlepay.FragmentContract
import app.googlepay.GetCardProvisioningState
import app.googlepay.GoogleWalletDataChangesUseCase
import googlepay.IdvSessionRepositoryHolder
import com.google.android.gms.tapandpay.TapAndPayClient

object SessionServiceDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val walletDataRepository: Any = scope.get<Any>(TapAndPayClient::class, null, null)
        // This use case is registered as a singleton, so every GetCardProvisioningState built here
        // shares one instance, while FragmentContract and IdvSessionRepositoryHolder below are new
        // for each build.
        val googleWalletDataChangesUseCase: Any = scope.get<Any>(GoogleWalletDataChangesUseCase::class, null, null)
        val clientWrapper: Any = scope.get<Any>(ClientWrapper::class, null, null)
        val fragmentContract: Any = scope.get<Any>(FragmentContract::class, null, null)
        val idvSessionRepositoryHolder: Any = scope.get<Any>(IdvSessionRepositoryHolder::class, null, null)
        // Order matches the constructor; a wrongly typed lookup fails at its cast.
        val actual = GetCardProvisioningState(
            walletDataRepository as TapAndPayClient,
            googleWalletDataChangesUseCase as GoogleWalletDataChangesUseCase,
            clientWrapper as ClientWrapper,
            fragmentContract as FragmentContract,
            idvSessionRepositoryHolder as IdvSessionRepositoryHolder
        )
        return actual
    }
}
