package app.di4

import app.card.ClientWrapper
import googlepay.FragmentContract
import app.googlepay.GetCardProvisioningState
import app.googlepay.GoogleWalletDataChangesUseCase
import googlepay.IdvSessionRepositoryHolder
import walletdata.WalletDataRepository

object SessionServiceDefinition : (qb0.d_2, nb0.a_2) -> Any {
    /**
     * Resolves five dependencies from the scope and ignores parameters; each cast throws if a
     * binding yields another type.
     */
    override fun invoke(scope: qb0.d_2, parameters: nb0.a_2): Any {
        val walletDataRepository: Any = scope.a<Any>(null, WalletDataRepository::class, null)
        // Bound as a Singleton in AppModules, so every GetCardProvisioningState shares this one
        // instance.
        val googleWalletDataChangesUseCase: Any = scope.a<Any>(null, GoogleWalletDataChangesUseCase::class, null)
        val clientWrapper: Any = scope.a<Any>(null, ClientWrapper::class, null)
        val fragmentContract: Any = scope.a<Any>(null, FragmentContract::class, null)
        val idvSessionRepositoryHolder: Any = scope.a<Any>(null, IdvSessionRepositoryHolder::class, null)
        val actual = GetCardProvisioningState(
            walletDataRepository as WalletDataRepository,
            googleWalletDataChangesUseCase as GoogleWalletDataChangesUseCase,
            clientWrapper as ClientWrapper,
            fragmentContract as FragmentContract,
            idvSessionRepositoryHolder as IdvSessionRepositoryHolder
        )
        return actual
    }
}
