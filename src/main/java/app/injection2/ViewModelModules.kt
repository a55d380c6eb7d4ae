/*
 * Declares the Koin module for the home screens: HomeViewModel2, TimelineViewModel and FlowSource
 * are each registered as root-scope factories, so every injection gets a fresh instance from the
 * matching factory object.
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
import app.home2.HomeViewModel2
import app.home2.TimelineViewModel

/**
 * Indexed when this top-level val initializes; nothing is constructed until a binding is
 * requested.
 */
public val viewModelModule: Module = module(moduleDeclaration = ViewModelModuleDeclaration)

public object ViewModelModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                HomeViewModel2::class,
                null,
                ScreenViewModelFactory,
                Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                TimelineViewModel::class,
                null,
                SecondViewModelFactory,
                Kind.Factory
            )))
        // exportModule binds FlowSource too, under the same root scope and no qualifier; with both
        // loaded, the later one replaces the earlier or loading fails, depending on Koin's
        // override setting.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                FlowSource::class,
                null,
                ServiceFactory,
                Kind.Factory
            )))
    }
}
