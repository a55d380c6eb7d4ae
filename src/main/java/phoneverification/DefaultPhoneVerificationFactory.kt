package phoneverification

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2
import app.auth3.PhoneVerificationApi
import app.phone.PhoneVerificationTertiary
import datasource.AccountActivityDataSource

object DefaultPhoneVerificationFactory : (d_2, a_2) -> PhoneVerificationTertiary {
    /**
     * The API is looked up by the "default-phone-verification-api" name, which the alternate
     * default factory also uses.
     */
    override fun invoke(scope: d_2, params: a_2) =
        PhoneVerificationTertiary(
            scope.get<PhoneVerificationApi>(PhoneVerificationApi::class, named("default-phone-verification-api")),
            scope.get<AccountActivityDataSource>(AccountActivityDataSource::class, null),
        )
}
