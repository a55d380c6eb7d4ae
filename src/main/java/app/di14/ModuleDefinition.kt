package app.di14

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
import com.google.android.gms.internal.measurement.v_2
import definition.BeanDefinition
import definition.DefinitionKind
import module.ModuleBuilder
import pb0.ScopeRegistry

object ModuleDefinition : Function1<ModuleBuilder, Unit> {
    override fun invoke(module: ModuleBuilder) {
        // AmountFormatter is the only singleton here; every binding below that resolves
        // AmountFormatter shares this one DefaultAmountFormatter.
        val singleFactory = FlowBuilder.build(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = AmountFormatter::class,
                qualifier = null,
                definition = SingleEmptyFactory,
                kind = DefinitionKind.Singleton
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
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = AmountOptionFormatter::class,
                qualifier = null,
                definition = AmountOptionFormatterFactory,
                kind = DefinitionKind.Factory
            ),
            module
        )
        // Resolves AmountFormatter at creation, so it depends on the singleton registered above.
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = OptionsRouter::class,
                qualifier = null,
                definition = OptionsRouterFactory,
                kind = DefinitionKind.Factory
            ),
            module
        )
        // Depends on ListDevicesContinuation, registered below; lookup happens at resolution time,
        // so registration order does not matter.
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = DeviceListUseCase::class,
                qualifier = null,
                definition = DeviceListUseCaseFactory,
                kind = DefinitionKind.Factory
            ),
            module
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = ListDevicesContinuation::class,
                qualifier = null,
                definition = ListDevicesContinuationFactory,
                kind = DefinitionKind.Factory
            ),
            module
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = OptionFormatter::class,
                qualifier = null,
                definition = OptionFormatterFactory,
                kind = DefinitionKind.Factory
            ),
            module
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = DurationFormatter::class,
                qualifier = null,
                definition = DurationFormatterFactory,
                kind = DefinitionKind.Factory
            ),
            module
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = ChatOptionsUseCase::class,
                qualifier = null,
                definition = ChatOptionsUseCaseFactory,
                kind = DefinitionKind.Factory
            ),
            module
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER,
                primaryType = CurrencyFormatKt::class,
                qualifier = null,
                definition = CurrencyFormatFactory,
                kind = DefinitionKind.Factory
            ),
            module
        )
    }
}
