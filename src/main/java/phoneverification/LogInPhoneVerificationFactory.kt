/*
 * Koin definition function that builds a PhoneVerificationSecondary from the PhoneVerificationApi
 * registered under the log-in qualifier and the unqualified AccountActivityDataSource.
 */
package phoneverification

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth3.PhoneVerificationApi
import app.phone.PhoneVerificationSecondary
import datasource.AccountActivityDataSource

object LogInPhoneVerificationFactory : (Scope, ParametersHolder) -> PhoneVerificationSecondary {
    /**
     * The parameters holder is ignored, and resolution fails if either the log-in API or the data
     * source is not registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        PhoneVerificationSecondary(
            scope.get<PhoneVerificationApi>(PhoneVerificationApi::class, named("log-in-phone-verification-api")),
            scope.get<AccountActivityDataSource>(AccountActivityDataSource::class, null),
        )
}
