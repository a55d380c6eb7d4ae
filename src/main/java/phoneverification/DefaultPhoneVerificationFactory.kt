/*
 * Koin definition function that builds a PhoneVerificationTertiary from the default-qualified
 * PhoneVerificationApi and the unqualified AccountActivityDataSource.
 */
package phoneverification

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth3.PhoneVerificationApi
import app.phone.PhoneVerificationTertiary
import datasource.AccountActivityDataSource

object DefaultPhoneVerificationFactory : (Scope, ParametersHolder) -> PhoneVerificationTertiary {
    /**
     * No call parameters are read, so every resolution builds an identical
     * PhoneVerificationTertiary from whatever the scope currently provides.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        PhoneVerificationTertiary(
            scope.get<PhoneVerificationApi>(PhoneVerificationApi::class, named("default-phone-verification-api")),
            scope.get<AccountActivityDataSource>(AccountActivityDataSource::class, null),
        )
}
