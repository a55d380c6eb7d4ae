/*
 * Builds the Koin module that binds FlowSource, TransactionMapper and ActivityMapper as factories,
 * each backed by a factory object in this package, so every lookup creates a new instance.
 */
@file:OptIn(KoinInternalApi::class)

package app.injection2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import org.koin.core.instance.FactoryInstanceFactory
import app.flow.FlowSource
import app.transactions.ActivityMapper
import app.transactions.TransactionMapper

/**
 * module() runs the declaration at once, so bindings are indexed when this val initializes, while
 * instances are built only on lookup.
 */
public val exportModule: Module = module(moduleDeclaration = ExportModuleDeclaration)

public object ExportModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // The first argument is the scope qualifier; "_root_" is Koin's root scope name. The null
        // qualifier means lookup is by type alone.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                FlowSource::class,
                null,
                PresenterFactory,
                Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                TransactionMapper::class,
                null,
                SyncUseCaseFactory,
                Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                ActivityMapper::class,
                null,
                ContextStoreFactory,
                Kind.Factory
            )))
    }
}
