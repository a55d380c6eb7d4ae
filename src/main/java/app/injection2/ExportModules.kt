package app.injection2

import app.flow.FlowSource
import app.transactions.ActivityMapper
import app.transactions.TransactionMapper
import com.google.android.gms.internal.measurement.v_2
import k0.ModuleFactory
import mb0.ModuleBuilder
import pb0.ScopeRegistry
import ib0.BeanDefinition
import ib0.DefinitionKind

/**
 * Built once when this top-level property initializes, from ExportModuleDeclaration.
 */
public val exportModule: ModuleBuilder = ModuleFactory.module(ExportModuleDeclaration)

public object ExportModuleDeclaration : Function1<ModuleBuilder, Unit> {
    override fun invoke(module: ModuleBuilder) {
        // FlowSource is bound in the root scope, with no qualifier, to PresenterFactory.
        v_2.c(
            BeanDefinition(
                ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                FlowSource::class,
                null,
                PresenterFactory,
                DefinitionKind.Factory
            ),
            module
        )
        // Keyed by the transactions TransactionMapper type; SyncUseCaseFactory supplies the
        // instance.
        v_2.c(
            BeanDefinition(
                ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                TransactionMapper::class,
                null,
                SyncUseCaseFactory,
                DefinitionKind.Factory
            ),
            module
        )
        // ActivityMapper instances come from ContextStoreFactory.
        v_2.c(
            BeanDefinition(
                ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                ActivityMapper::class,
                null,
                ContextStoreFactory,
                DefinitionKind.Factory
            ),
            module
        )
    }
}
