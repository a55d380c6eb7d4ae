package app.di4

import app.googlepay.GoogleWalletDataChangesUseCase
import walletdata.WalletDataRepository

object ApiClientDefinition : (qb0.d_2, nb0.a_2) -> Any {
    /**
     * Builds a new GoogleWalletDataChangesUseCase from the scope's WalletDataRepository; the cast
     * throws on any other type.
     */
    override fun invoke(scope: qb0.d_2, parameters: nb0.a_2): Any {
        val walletDataRepository: Any = scope.a<Any>(null, WalletDataRepository::class, null)
        val actual = GoogleWalletDataChangesUseCase(walletDataRepository as WalletDataRepository)
        return actual
    }
}
