package app.di28

import com.google.android.gms.internal.measurement.v_2
import common.ModuleFactory
import definition.BeanDefinition
import definition.DefinitionKind
import encryption.ServiceContract
import module.ModuleBuilder
import pb0.ScopeRegistry

object InjectionModules {

    object ModuleDefinition : (ModuleBuilder) -> Unit {
        override fun invoke(builder: ModuleBuilder) {
            val definition = ServiceFactory.FACTORY
            val qualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER

            // Binds ServiceContract to the factory under the root scope qualifier as a Factory
            // kind, with no secondary types.
            v_2.c(BeanDefinition(qualifier,
                ServiceContract::class, null, definition, DefinitionKind.Factory), builder)
        }
    }

    val injectionModule = ModuleFactory.buildModule(ModuleDefinition)

}
