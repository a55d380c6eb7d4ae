package phoneverification

import app.auth3.PhoneVerificationApi
import app.phone.PhoneVerificationTertiary
import datasource.AccountActivityDataSource
import nb0.a_2
import qb0.d_2

object DefaultPhoneVerificationFactory : (d_2, a_2) -> PhoneVerificationTertiary {
    /**
     * The API is looked up by the "default-phone-verification-api" name, which the alternate
     * default factory also uses.
     */
    override fun invoke(scope: d_2, params: a_2) =
        PhoneVerificationTertiary(
            scope.a<PhoneVerificationApi>(null, PhoneVerificationApi::class, b90.b_2.q("default-phone-verification-api")),
            scope.a<AccountActivityDataSource>(null, AccountActivityDataSource::class, null),
        )
}
