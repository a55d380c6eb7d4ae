/*
 * Koin definition function that builds a PhoneVerificationPrimary from the PhoneVerificationApi
 * registered under the additional-cardholder qualifier and the unqualified
 * AccountActivityDataSource.
 */
package phoneverification

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth3.PhoneVerificationApi
import app.phone.PhoneVerificationPrimary
import datasource.AccountActivityDataSource

object AdditionalCardholderPhoneVerificationFactory : (Scope, ParametersHolder) -> PhoneVerificationPrimary {
    /**
     * The parameters holder is ignored, and both dependencies come from the given scope, so
     * resolution fails if either one is not registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        PhoneVerificationPrimary(
            scope.get<PhoneVerificationApi>(PhoneVerificationApi::class, named("additional-cardholder-phone-verification-api")),
            scope.get<AccountActivityDataSource>(AccountActivityDataSource::class, null),
        )
}
