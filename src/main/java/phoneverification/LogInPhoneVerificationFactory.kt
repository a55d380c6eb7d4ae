package phoneverification

import app.auth3.PhoneVerificationApi
import app.phone.PhoneVerificationSecondary
import datasource.AccountActivityDataSource
import nb0.a_2
import qb0.d_2

object LogInPhoneVerificationFactory : (d_2, a_2) -> PhoneVerificationSecondary {
    /**
     * The API is looked up by the "log-in-phone-verification-api" name, so that name must match
     * wherever this API is registered.
     */
    override fun invoke(scope: d_2, params: a_2) =
        PhoneVerificationSecondary(
            scope.a<PhoneVerificationApi>(null, PhoneVerificationApi::class, b90.b_2.q("log-in-phone-verification-api")),
            scope.a<AccountActivityDataSource>(null, AccountActivityDataSource::class, null),
        )
}
