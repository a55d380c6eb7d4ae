package phoneverification

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2
import app.auth3.PhoneVerificationApi
import app.phone.PhoneVerificationPrimary
import datasource.AccountActivityDataSource

object AdditionalCardholderPhoneVerificationFactory : (d_2, a_2) -> PhoneVerificationPrimary {
    /**
     * The API is looked up by the "additional-cardholder-phone-verification-api" name, so a rename
     * must be made in both places.
     */
    override fun invoke(scope: d_2, params: a_2) =
        PhoneVerificationPrimary(
            scope.get<PhoneVerificationApi>(PhoneVerificationApi::class, named("additional-cardholder-phone-verification-api")),
            scope.get<AccountActivityDataSource>(AccountActivityDataSource::class, null),
        )
}
