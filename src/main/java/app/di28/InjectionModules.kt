/*
 * Registers the encryption interactor with Koin as a factory built by ServiceFactory.FACTORY,
 * using the internal indexPrimaryType call, which needs this opt-in.
 */
@file:OptIn(KoinInternalApi::class)

package app.di28

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import org.koin.core.instance.FactoryInstanceFactory
import domain.encryption.DataEncryptionInteractor as ServiceContract

object InjectionModules {

    object ModuleDefinition : (Module) -> Unit {
        override fun invoke(builder: Module) {
            val definition = ServiceFactory.FACTORY
            val qualifier = named("_root_")

            // Kind.Factory makes Koin run the definition on every resolution, so each lookup gets
            // a new instance keyed by the contract type and _root_ qualifier.
            builder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier,
                ServiceContract::class, null, definition, Kind.Factory)))
        }
    }

    val injectionModule = module(moduleDeclaration = ModuleDefinition)

}
