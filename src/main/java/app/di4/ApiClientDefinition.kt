package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.googlepay.GoogleWalletDataChangesUseCase
import com.google.android.gms.tapandpay.TapAndPayClient

object ApiClientDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Builds a new GoogleWalletDataChangesUseCase from the scope's TapAndPayClient; the cast
     * throws on any other type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val walletDataRepository: Any = scope.get<Any>(TapAndPayClient::class, null, null)
        val actual = GoogleWalletDataChangesUseCase(walletDataRepository as TapAndPayClient)
        return actual
    }
}
