@file:OptIn(KoinInternalApi::class)

package app.di14

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import app.di29.FlowBuilder
import app.money.AmountFormatter
import app.money.AmountOptionFormatter
import app.money.ChatOptionsUseCase
import app.money.CurrencyFormatKt
import app.money.DeviceListUseCase
import app.money.DurationFormatter
import app.money.ListDevicesContinuation
import app.money.OptionFormatter
import app.money.OptionsRouter

object ModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // AmountFormatter is the only singleton here; every binding below that resolves
        // AmountFormatter shares this one DefaultAmountFormatter.
        val singleFactory = FlowBuilder.build(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = AmountFormatter::class,
                qualifier = null,
                definition = SingleEmptyFactory,
                kind = Kind.Singleton
            ),
            module
        )
        // Singletons of a module created at start are instantiated eagerly
        if (module.createdAtStart) {
            // Only this singleton is added to the eager list; the factory bindings below are built
            // only on request.
            module.eagerInstances.add(singleFactory)
        }

        // Factory kind builds a new instance on every resolution. All bindings sit in the root
        // scope with no qualifier, so each type has one binding.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = AmountOptionFormatter::class,
                qualifier = null,
                definition = AmountOptionFormatterFactory,
                kind = Kind.Factory
            )))
        // Resolves AmountFormatter at creation, so it depends on the singleton registered above.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = OptionsRouter::class,
                qualifier = null,
                definition = OptionsRouterFactory,
                kind = Kind.Factory
            )))
        // Depends on ListDevicesContinuation, registered below; lookup happens at resolution time,
        // so registration order does not matter.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = DeviceListUseCase::class,
                qualifier = null,
                definition = DeviceListUseCaseFactory,
                kind = Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = ListDevicesContinuation::class,
                qualifier = null,
                definition = ListDevicesContinuationFactory,
                kind = Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = OptionFormatter::class,
                qualifier = null,
                definition = OptionFormatterFactory,
                kind = Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = DurationFormatter::class,
                qualifier = null,
                definition = DurationFormatterFactory,
                kind = Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = ChatOptionsUseCase::class,
                qualifier = null,
                definition = ChatOptionsUseCaseFactory,
                kind = Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = CurrencyFormatKt::class,
                qualifier = null,
                definition = CurrencyFormatFactory,
                kind = Kind.Factory
            )))
    }
}
