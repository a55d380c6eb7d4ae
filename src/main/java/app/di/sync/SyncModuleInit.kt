package app.di.sync

import com.google.android.gms.internal.measurement.v_2
import faq.FaqRecentSearchesInteractor
import faq.FaqRewardsQuestionsInteractor
import faq.FaqSearchApi
import faq.FaqSectionsInteractor
import faq.FetchFaqQuestionsInteractor
import ib0.BeanDefinition
import ib0.Kind
import kotlin.jvm.functions.Function1
import mb0.Module
import pb0.ScopeRegistry

/**
 * Five unqualified root-scope Factory definitions, one for each FAQ interactor or API type. No two
 * of them share a primary type.
 */
internal object SyncModuleInit : Function1<Module, Unit> {

    /**
     * Each builder makes a new BeanDefinition per call, and nothing is cached between invokes.
     */
    private fun engine() = BeanDefinition<FaqRecentSearchesInteractor>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = FaqRecentSearchesInteractor::class,
        qualifier = null,
        definition = SyncEngineFactory,
        kind = Kind.Factory
    )

    /**
     * The builder names do not follow the types: api() registers FaqSearchApi through
     * SyncAdapterFactory.
     */
    private fun api() = BeanDefinition<FaqSearchApi>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = FaqSearchApi::class,
        qualifier = null,
        definition = SyncAdapterFactory,
        kind = Kind.Factory
    )

    private fun syncWorker() = BeanDefinition<FaqSectionsInteractor>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = FaqSectionsInteractor::class,
        qualifier = null,
        definition = SyncWorkerFactory,
        kind = Kind.Factory
    )

    private fun scheduler() = BeanDefinition<FetchFaqQuestionsInteractor>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = FetchFaqQuestionsInteractor::class,
        qualifier = null,
        definition = SyncSchedulerFactory,
        kind = Kind.Factory
    )

    private fun store() = BeanDefinition<FaqRewardsQuestionsInteractor>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = FaqRewardsQuestionsInteractor::class,
        qualifier = null,
        definition = SyncStoreFactory,
        kind = Kind.Factory
    )

    /**
     * All five types are distinct, so no two of these calls share both a type and a qualifier.
     */
    override fun invoke(p1: Module) {
        // each call adds a factory definition to the module
        v_2.c(engine(), p1)

        v_2.c(api(), p1)

        v_2.c(syncWorker(), p1)

        v_2.c(scheduler(), p1)

        v_2.c(store(), p1)
    }
}
