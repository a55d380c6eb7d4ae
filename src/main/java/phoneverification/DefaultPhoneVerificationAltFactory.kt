package phoneverification

import org.koin.core.qualifier.named
import app.auth3.PhoneVerificationApi
import app.phone.EnrollmentVerificationInteractor
import datasource.AccountActivityDataSource

object DefaultPhoneVerificationAltFactory : (d_2, a_2) -> EnrollmentVerificationInteractor {
    /**
     * This shares the "default-phone-verification-api" name with the default factory, so both get
     * the same API binding.
     */
    override fun invoke(scope: d_2, params: a_2) =
        EnrollmentVerificationInteractor(
            scope.get<PhoneVerificationApi>(PhoneVerificationApi::class, null, named("default-phone-verification-api")),
            scope.get<AccountActivityDataSource>(AccountActivityDataSource::class, null, null),
        )
}
