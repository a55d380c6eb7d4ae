/*
 * Koin definition function that builds an EnrollmentVerificationInteractor from the
 * default-qualified PhoneVerificationApi and the unqualified AccountActivityDataSource.
 */
package phoneverification

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth3.PhoneVerificationApi
import app.phone.EnrollmentVerificationInteractor
import datasource.AccountActivityDataSource

object DefaultPhoneVerificationAltFactory : (Scope, ParametersHolder) -> EnrollmentVerificationInteractor {
    /**
     * It uses the same API qualifier as DefaultPhoneVerificationFactory and ignores the parameters
     * holder, so both interactor types share one API binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        EnrollmentVerificationInteractor(
            scope.get<PhoneVerificationApi>(PhoneVerificationApi::class, named("default-phone-verification-api")),
            scope.get<AccountActivityDataSource>(AccountActivityDataSource::class, null),
        )
}
