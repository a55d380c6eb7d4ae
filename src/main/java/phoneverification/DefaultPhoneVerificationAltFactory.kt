package phoneverification

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2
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
            scope.get<PhoneVerificationApi>(PhoneVerificationApi::class, named("default-phone-verification-api")),
            scope.get<AccountActivityDataSource>(AccountActivityDataSource::class, null),
        )
}
