package phoneverification

import app.auth3.PhoneVerificationApi
import app.phone.PhoneVerificationPrimary
import datasource.AccountActivityDataSource
import nb0.a_2
import qb0.d_2

object AdditionalCardholderPhoneVerificationFactory : (d_2, a_2) -> PhoneVerificationPrimary {
    /**
     * The API is looked up by the "additional-cardholder-phone-verification-api" name, so a rename
     * must be made in both places.
     */
    override fun invoke(scope: d_2, params: a_2) =
        PhoneVerificationPrimary(
            scope.a<PhoneVerificationApi>(null, PhoneVerificationApi::class, b90.b_2.q("additional-cardholder-phone-verification-api")),
            scope.a<AccountActivityDataSource>(null, AccountActivityDataSource::class, null),
        )
}
