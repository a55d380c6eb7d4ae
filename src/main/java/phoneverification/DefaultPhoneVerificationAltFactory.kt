package phoneverification

import app.auth3.PhoneVerificationApi
import app.phone.EnrollmentVerificationInteractor
import datasource.AccountActivityDataSource
import nb0.a_2
import qb0.d_2

object DefaultPhoneVerificationAltFactory : (d_2, a_2) -> EnrollmentVerificationInteractor {
    /**
     * This shares the "default-phone-verification-api" name with the default factory, so both get
     * the same API binding.
     */
    override fun invoke(scope: d_2, params: a_2) =
        EnrollmentVerificationInteractor(
            scope.a<PhoneVerificationApi>(null, PhoneVerificationApi::class, b90.b_2.q("default-phone-verification-api")),
            scope.a<AccountActivityDataSource>(null, AccountActivityDataSource::class, null),
        )
}
