/*
 * Declares a Koin module of five factory definitions for error-message mappers and a resource
 * provider, registered through Koin's internal BeanDefinition API, which is why the file opts into
 * KoinInternalApi. The module value is built the first time CoreModule is accessed, when
 * CoreModuleDefinitions runs against a new Module. Each definition pairs a type key with a factory
 * object from this package, or with a lambda for ResourceProvider, and every lookup of that key
 * calls the factory again.
 */
@file:OptIn(KoinInternalApi::class)

package app.di11

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import ixvavik.ClientErrorMessageMapper
import ixvavik.DirectDebitErrorMessageMapper
import ixvavik.ErrorMessageResolver
import ixvavik.StorageErrorMessageMapper
import ixvavik.ResourceProvider
import org.koin.android.ext.koin.androidContext

object CoreModule {
    /**
     * Koin must load this module together with the application context, because four of the
     * factories and the lambda all read androidContext().
     */
    val module = module(moduleDeclaration = CoreModuleDefinitions)

    private object CoreModuleDefinitions : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // This is Koin's own name for the root scope, so these definitions resolve from the
            // global scope rather than from a child scope.
            val root = named("_root_")
            // With the Factory kind no instance is cached, so each get builds a new object.
            val factory = Kind.Factory

            // Each definition is registered in the module under the root scope.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = DirectDebitErrorMessageMapper::class,
                    qualifier = null,
                    definition = CoreServiceFactory,
                    kind = factory
                )))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = ClientErrorMessageMapper::class,
                    qualifier = null,
                    definition = ClientServiceFactory,
                    kind = factory
                )))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = StorageErrorMessageMapper::class,
                    qualifier = null,
                    definition = StorageServiceFactory,
                    kind = factory
                )))
            // Lookups of ErrorMessageResolver are served by whatever SyncServiceFactory builds.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = ErrorMessageResolver::class,
                    qualifier = null,
                    definition = SyncServiceFactory,
                    kind = factory
                )))
            // An inline lambda stands in for a factory object here; it runs with the resolving
            // Scope as receiver, which is where androidContext() comes from.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = ResourceProvider::class,
                    qualifier = null,
                    definition = { ResourceProvider(androidContext()) },
                    kind = factory
                )))
        }
    }
}
