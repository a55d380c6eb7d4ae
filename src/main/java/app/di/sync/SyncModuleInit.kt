/*
 * Registers five FAQ interfaces as factories in the Koin root scope with no qualifier, and one of
 * this package's factory objects backs each of them. The private builders only describe the
 * definitions, and invoke indexes each one by its primary type. Every later lookup of one of these
 * types runs its factory and returns a new instance. The order of registration does not affect
 * resolution, because a factory runs only when its type is requested.
 */
@file:OptIn(KoinInternalApi::class)

package app.di.sync

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.faq.usecase.FaqRecentSearchesInteractor
import app.faq.usecase.FaqRewardsQuestionsInteractor
import faqdata.FaqSearchApi
import app.faq.usecase.FaqSectionsInteractor
import app.faq.usecase.FetchFaqQuestionsInteractor

internal object SyncModuleInit : Function1<Module, Unit> {

    /**
     * SyncEngineFactory backs FaqRecentSearchesInteractor and needs a data source, an expiry
     * provider and a token provider when the lookup happens.
     */
    private fun engine() = BeanDefinition<FaqRecentSearchesInteractor>(
        scopeQualifier = named("_root_"),
        primaryType = FaqRecentSearchesInteractor::class,
        qualifier = null,
        definition = SyncEngineFactory,
        kind = Kind.Factory
    )

    /**
     * SyncAdapterFactory backs FaqSearchApi, which needs a FaqRepository that can be resolved from
     * the requesting scope.
     */
    private fun api() = BeanDefinition<FaqSearchApi>(
        scopeQualifier = named("_root_"),
        primaryType = FaqSearchApi::class,
        qualifier = null,
        definition = SyncAdapterFactory,
        kind = Kind.Factory
    )

    /**
     * SyncWorkerFactory backs FaqSectionsInteractor, which needs a converter, a FaqRepository and
     * a ClockImpl to resolve.
     */
    private fun syncWorker() = BeanDefinition<FaqSectionsInteractor>(
        scopeQualifier = named("_root_"),
        primaryType = FaqSectionsInteractor::class,
        qualifier = null,
        definition = SyncWorkerFactory,
        kind = Kind.Factory
    )

    /**
     * SyncSchedulerFactory backs FetchFaqQuestionsInteractor and needs only a FaqRepository.
     */
    private fun scheduler() = BeanDefinition<FetchFaqQuestionsInteractor>(
        scopeQualifier = named("_root_"),
        primaryType = FetchFaqQuestionsInteractor::class,
        qualifier = null,
        definition = SyncSchedulerFactory,
        kind = Kind.Factory
    )

    /**
     * SyncStoreFactory backs FaqRewardsQuestionsInteractor and needs only a RequestConverter.
     */
    private fun store() = BeanDefinition<FaqRewardsQuestionsInteractor>(
        scopeQualifier = named("_root_"),
        primaryType = FaqRewardsQuestionsInteractor::class,
        qualifier = null,
        definition = SyncStoreFactory,
        kind = Kind.Factory
    )

    override fun invoke(p1: Module) {
        // each call adds a factory definition to the module
        p1.indexPrimaryType(FactoryInstanceFactory(engine()))

        p1.indexPrimaryType(FactoryInstanceFactory(api()))

        p1.indexPrimaryType(FactoryInstanceFactory(syncWorker()))

        p1.indexPrimaryType(FactoryInstanceFactory(scheduler()))

        p1.indexPrimaryType(FactoryInstanceFactory(store()))
    }
}
