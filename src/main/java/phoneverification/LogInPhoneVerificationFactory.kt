package phoneverification

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2
import app.auth3.PhoneVerificationApi
import app.phone.PhoneVerificationSecondary
import datasource.AccountActivityDataSource

object LogInPhoneVerificationFactory : (d_2, a_2) -> PhoneVerificationSecondary {
    /**
     * The API is looked up by the "log-in-phone-verification-api" name, so that name must match
     * wherever this API is registered.
     */
    override fun invoke(scope: d_2, params: a_2) =
        PhoneVerificationSecondary(
            scope.get<PhoneVerificationApi>(PhoneVerificationApi::class, named("log-in-phone-verification-api")),
            scope.get<AccountActivityDataSource>(AccountActivityDataSource::class, null),
        )
}
