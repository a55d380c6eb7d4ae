/*
 * Declares a Koin module of seven factory definitions for the transaction feature: mappers, a
 * grouping repository and timeline-related types. Registration goes through Koin's internal
 * BeanDefinition API, hence the opt-in. The keyed type and the object its factory returns are set
 * separately, so a lookup by MergeStrategy, for example, yields what RepositoryAltFactory builds.
 * Some factories call scope.get() for their own arguments, so resolving TransactionRepository
 * pulls in TransactionMapper and ActivityMapper from this module and also an amount formatter,
 * which this module does not define.
 */
@file:OptIn(KoinInternalApi::class)

package app.di11

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.instance.FactoryInstanceFactory
import app.di17.ConcurrencyGate
import app.di17.FlowFactory
import app.di17.MergeStrategy
import app.di17.TimelineBuilderImpl
import app.transactions.ActivityMapper
import app.transactions.TransactionMapper
import app.transactions.TransactionRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

object FeatureModule {
    /**
     * Load this alongside a module that provides the amount formatter, or the first resolve of
     * TransactionRepository or FlowFactory fails at runtime.
     */
    val module = module(moduleDeclaration = FeatureModuleDefinitions)

    private object FeatureModuleDefinitions : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            val root = named("_root_")
            val factory = Kind.Factory

            // Each definition is registered in the module under the root scope.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = TimelineBuilderImpl::class,
                    qualifier = null,
                    definition = RepositoryFactory,
                    kind = factory
                )))
            // ProfileFactory ignores its inputs, so each resolve of ConcurrencyGate yields a
            // distinct instance.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = ConcurrencyGate::class,
                    qualifier = null,
                    definition = ProfileFactory,
                    kind = factory
                )))
            // FlowFactory lookups are served by ConfigFactory, which needs the Android context and
            // an amount formatter.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = FlowFactory::class,
                    qualifier = null,
                    definition = ConfigFactory,
                    kind = factory
                )))
            // This is the same builder type as the first definition, made by a separate factory
            // object with identical logic, but indexed under MergeStrategy.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = MergeStrategy::class,
                    qualifier = null,
                    definition = RepositoryAltFactory,
                    kind = factory
                )))
            // Resolving this key builds TransactionGroupingRepository, whose constructor pulls
            // both mappers registered below from the same scope. Their order within the module
            // does not matter, because lookups happen at resolve time.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = TransactionRepository::class,
                    qualifier = null,
                    definition = SessionFactory,
                    kind = factory
                )))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = TransactionMapper::class,
                    qualifier = null,
                    definition = CacheFactory,
                    kind = factory
                )))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                    scopeQualifier = root,
                    primaryType = ActivityMapper::class,
                    qualifier = null,
                    definition = LoggerFactory,
                    kind = factory
                )))
        }
    }
}
