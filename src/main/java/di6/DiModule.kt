/*
 * Registers one Koin factory for the CVV view model under a fixed name qualifier, built by
 * ViewModelCreator.
 */
@file:OptIn(KoinInternalApi::class)

package di6

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.phone.cvv.EditPhoneNumberCvvValidationViewModel as EditPhoneNumberCvvViewModel
import org.koin.core.instance.FactoryInstanceFactory

val module: Module = module {
    // Kind.Factory with a FactoryInstanceFactory makes Koin run ViewModelCreator on every lookup
    // instead of reusing one instance.
    indexPrimaryType(FactoryInstanceFactory(
        BeanDefinition(
            named("_root_"),
            EditPhoneNumberCvvViewModel::class,
            null,
            ViewModelCreator,
            Kind.Factory
        ))
    )
}
