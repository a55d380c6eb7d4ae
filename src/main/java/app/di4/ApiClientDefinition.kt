package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.googlepay.GoogleWalletDataChangesUseCase
import com.google.android.gms.tapandpay.TapAndPayClient as WalletDataRepository

object ApiClientDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Builds a new GoogleWalletDataChangesUseCase from the scope's WalletDataRepository; the cast
     * throws on any other type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val walletDataRepository: Any = scope.get<Any>(WalletDataRepository::class, null, null)
        val actual = GoogleWalletDataChangesUseCase(walletDataRepository as WalletDataRepository)
        return actual
    }
}
