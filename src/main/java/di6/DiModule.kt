package di6

import app.phone.cvv.EditPhoneNumberCvvViewModel
import com.google.android.gms.internal.measurement.ModuleRegistrar
import definition.BeanDefinition
import definition.DefinitionKind
import dsl.module
import modules.ModuleBuilder
import pb0.ScopeRegistry

val module: ModuleBuilder = module {
    // Registered as a factory under the root qualifier, so each request builds a new view model.
    ModuleRegistrar.register(
        BeanDefinition(
            ScopeRegistry.rootQualifier,
            EditPhoneNumberCvvViewModel::class,
            null,
            ViewModelCreator,
            DefinitionKind.Factory
        ),
        this
    )
}
