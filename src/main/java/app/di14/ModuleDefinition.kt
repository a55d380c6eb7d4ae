/*
 * Fills a Koin module with nine definitions, all bound to the root scope qualifier.
 * AmountFormatter is the only singleton, built by SingleEmptyFactory as a DefaultAmountFormatter,
 * so AmountOptionFormatter and OptionsRouter share one instance because their factories fetch it
 * from the scope. The other eight definitions are factories that yield a new object on each
 * lookup. Each definition is wrapped in an instance factory and indexed by its primary type so
 * get<T>() can find it. Dependencies are fetched only when an instance is requested, so the order
 * of registration does not decide whether they resolve.
 */
@file:OptIn(KoinInternalApi::class)

package app.di14

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import app.money.AmountFormatter
import app.money.AmountOptionFormatter
import app.money.ChatOptionsUseCase
import money.CurrencyFormatter as CurrencyFormatKt
import app.money.DeviceListUseCase
import app.money.DurationFormatter
import app.money.ListDevicesContinuation
import app.money.DirectDebitStatusHelper as OptionFormatter
import app.money.OptionsRouter

/**
 * Serves as the declaration lambda that DiModules passes to module(), so invoke runs when that
 * module is built.
 */
object ModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Kind.Singleton with SingleInstanceFactory means the first lookup creates the
        // DefaultAmountFormatter and later lookups reuse it. The factory is kept in a local so it
        // could be added to eagerInstances.
        val singleFactory = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = AmountFormatter::class,
                qualifier = null,
                definition = SingleEmptyFactory,
                kind = Kind.Singleton
            )
        ).also(module::indexPrimaryType)
        // Singletons of a module created at start are instantiated eagerly
        if (false) { // DiModules builds this module with createdAtStart = false
            module.eagerInstances.add(singleFactory)
        }

        // FactoryInstanceFactory runs its definition on every get, so each consumer receives its
        // own AmountOptionFormatter.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = AmountOptionFormatter::class,
                qualifier = null,
                definition = AmountOptionFormatterFactory,
                kind = Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = OptionsRouter::class,
                qualifier = null,
                definition = OptionsRouterFactory,
                kind = Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = DeviceListUseCase::class,
                qualifier = null,
                definition = DeviceListUseCaseFactory,
                kind = Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = ListDevicesContinuation::class,
                qualifier = null,
                definition = ListDevicesContinuationFactory,
                kind = Kind.Factory
            )))
        // OptionFormatter is the local alias for DirectDebitStatusHelper, and the definition is
        // indexed under that class.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = OptionFormatter::class,
                qualifier = null,
                definition = OptionFormatterFactory,
                kind = Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = DurationFormatter::class,
                qualifier = null,
                definition = DurationFormatterFactory,
                kind = Kind.Factory
            )))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = ChatOptionsUseCase::class,
                qualifier = null,
                definition = ChatOptionsUseCaseFactory,
                kind = Kind.Factory
            )))
        // CurrencyFormatKt aliases money.CurrencyFormatter, which comes from a different package
        // than the other types, and is indexed under that class.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = CurrencyFormatKt::class,
                qualifier = null,
                definition = CurrencyFormatFactory,
                kind = Kind.Factory
            )))
    }
}
