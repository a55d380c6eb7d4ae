/*
 * Builds one Koin module that binds the phone verification factory objects to the types callers
 * resolve. Each binding is created by hand as a BeanDefinition wrapped in a
 * FactoryInstanceFactory, which needs the internal-API opt-in. Because every definition is a
 * factory, each lookup runs its definition again and returns a new object.
 */
@file:OptIn(KoinInternalApi::class)

package phoneverification

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.instance.FactoryInstanceFactory
import app.error.ApiClient
import app.error.EnrollmentVerifier as EnrollmentVerification
import app.error.PaymentConfigProvider
import app.error.PaymentConfigStore
import kotlin.reflect.KClass

object PhoneVerificationModules {

    @JvmField
    val phoneVerificationModule: Module = module {

        // Registers a factory definition for the given type in the root scope
        fun <T : Any> factory(type: KClass<T>, definition: (Scope, ParametersHolder) -> T) {
            // The null qualifier means lookups match by type alone, while named("_root_") places
            // the definition in the root scope.
            indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    named("_root_"),
                    type,
                    null,
                    definition,
                    Kind.Factory,
                )))
        }

        factory(PaymentConfigProvider::class, LogInPhoneVerificationFactory)
        factory(ApiClient::class, AdditionalCardholderPhoneVerificationFactory)
        factory(PaymentConfigStore::class, DefaultPhoneVerificationFactory)
        // DefaultPhoneVerificationFactory is bound twice, so PaymentConfigStore and BaseActivity
        // each resolve to a separate new PhoneVerificationTertiary.
        factory(app.error.BaseActivity::class, DefaultPhoneVerificationFactory)
        factory(EnrollmentVerification::class, DefaultPhoneVerificationAltFactory)
    }
}
