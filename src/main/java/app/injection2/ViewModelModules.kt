package app.injection2

import app.flow.FlowSource
import app.home2.HomeViewModel2
import app.home2.TimelineViewModel
import com.google.android.gms.internal.measurement.v_2
import ib0.BeanDefinition
import ib0.DefinitionKind
import k0.ModuleFactory
import mb0.ModuleBuilder
import pb0.ScopeRegistry

/**
 * Built once when this top-level property initializes, from ViewModelModuleDeclaration.
 */
public val viewModelModule: ModuleBuilder = ModuleFactory.module(ViewModelModuleDeclaration)

public object ViewModelModuleDeclaration : Function1<ModuleBuilder, Unit> {
    override fun invoke(module: ModuleBuilder) {
        // HomeViewModel2 is declared as Factory kind in the root scope, with no qualifier.
        v_2.c(
            BeanDefinition(
                ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                HomeViewModel2::class,
                null,
                ScreenViewModelFactory,
                DefinitionKind.Factory
            ),
            module
        )
        // TimelineViewModel is built by SecondViewModelFactory.
        v_2.c(
            BeanDefinition(
                ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                TimelineViewModel::class,
                null,
                SecondViewModelFactory,
                DefinitionKind.Factory
            ),
            module
        )
        // FlowSource is also declared in exportModule under the same root scope with no qualifier.
        // Here it maps to ServiceFactory.
        v_2.c(
            BeanDefinition(
                ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                FlowSource::class,
                null,
                ServiceFactory,
                DefinitionKind.Factory
            ),
            module
        )
    }
}
