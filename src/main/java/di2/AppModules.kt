/*
 * Declares a Koin module holding one factory definition for SuspendLoader in Koin's root scope,
 * with DependencyFactory building the instances.
 */
@file:OptIn(KoinInternalApi::class)

package di2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.loading.SuspendLoader

object AppModules {
    /**
     * Koin runs ModuleRegistration.instance against the new module to add its definitions.
     */
    val appModule: Module = module(moduleDeclaration = ModuleRegistration.instance)

    class ModuleRegistration : (Module) -> Unit {
        override fun invoke(builder: Module) {
            // Registers the loader as a factory definition in the root scope
            builder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), SuspendLoader::class, null, DependencyFactory.instance, Kind.Factory)))
        }

        companion object {
            val instance = ModuleRegistration()
        }
    }

}
