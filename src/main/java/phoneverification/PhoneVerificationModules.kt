package phoneverification

import app.error.ApiClient
import app.error.EnrollmentVerification
import app.error.PaymentConfigProvider
import app.error.PaymentConfigStore
import com.google.android.gms.internal.measurement.v_2
import k0.s1_2
import kotlin.reflect.KClass

object PhoneVerificationModules {

    @JvmField
    val phoneVerificationModule: mb0.a_2 = s1_2.l {

        // Registers a factory definition for the given type in the root scope
        fun <T : Any> factory(type: KClass<T>, definition: (qb0.d_2, nb0.a_2) -> T) {
            v_2.c(
                ib0.a_2(
                    pb0.b_2.c,
                    type,
                    null,
                    definition,
                    ib0.c_2.Factory,
                ),
                this,
            )
        }

        // Each binding is keyed by the type passed here, not by the class the factory builds. The
        // built class must be a subtype, for example PhoneVerificationSecondary serving
        // PaymentConfigProvider.
        factory(PaymentConfigProvider::class, LogInPhoneVerificationFactory)
        factory(ApiClient::class, AdditionalCardholderPhoneVerificationFactory)
        factory(PaymentConfigStore::class, DefaultPhoneVerificationFactory)
        factory(EnrollmentVerification::class, DefaultPhoneVerificationAltFactory)
    }
}
