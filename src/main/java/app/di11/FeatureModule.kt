package app.di11

import app.di17.ConcurrencyGate
import app.di17.FlowFactory
import app.di17.MergeStrategy
import app.di17.TimelineBuilderImpl
import app.transactions.ActivityMapper
import app.transactions.TransactionMapper
import app.transactions.TransactionRepository
import com.google.android.gms.internal.measurement.v_2
import k0.s1_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import pb0.ScopeRegistry

object FeatureModule {
    val module = s1_2.l(FeatureModuleDefinitions)

    private object FeatureModuleDefinitions : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            val root = ScopeRegistry.rootScopeQualifier
            // Every binding here is a factory, so nested gets inside the factories also produce
            // new instances each time.
            val factory = Kind.Factory

            // Each definition is registered in the module under the root scope.
            v_2.c(
                BeanDefinition(
                    scopeQualifier = root,
                    primaryType = TimelineBuilderImpl::class,
                    qualifier = null,
                    definition = RepositoryFactory,
                    kind = factory
                ), module
            )
            // TimelineBuilderImpl pulls this gate from the scope. Order within the module doesn't
            // matter, because Koin resolves on request, not at registration.
            v_2.c(
                BeanDefinition(
                    scopeQualifier = root,
                    primaryType = ConcurrencyGate::class,
                    qualifier = null,
                    definition = ProfileFactory,
                    kind = factory
                ), module
            )
            // Requests for FlowFactory receive a TransactionDetailsMapperImpl built by
            // ConfigFactory.
            v_2.c(
                BeanDefinition(
                    scopeQualifier = root,
                    primaryType = FlowFactory::class,
                    qualifier = null,
                    definition = ConfigFactory,
                    kind = factory
                ), module
            )
            // This is a second TimelineBuilderImpl binding, reached through MergeStrategy. It and
            // the TimelineBuilderImpl binding above never share an instance or a gate.
            v_2.c(
                BeanDefinition(
                    scopeQualifier = root,
                    primaryType = MergeStrategy::class,
                    qualifier = null,
                    definition = RepositoryAltFactory,
                    kind = factory
                ), module
            )
            // TransactionRepository resolves to TransactionGroupingRepository, which needs the
            // TransactionMapper and ActivityMapper bindings below plus an amount formatter from
            // the scope.
            v_2.c(
                BeanDefinition(
                    scopeQualifier = root,
                    primaryType = TransactionRepository::class,
                    qualifier = null,
                    definition = SessionFactory,
                    kind = factory
                ), module
            )
            v_2.c(
                BeanDefinition(
                    scopeQualifier = root,
                    primaryType = TransactionMapper::class,
                    qualifier = null,
                    definition = CacheFactory,
                    kind = factory
                ), module
            )
            v_2.c(
                BeanDefinition(
                    scopeQualifier = root,
                    primaryType = ActivityMapper::class,
                    qualifier = null,
                    definition = LoggerFactory,
                    kind = factory
                ), module
            )
        }
    }
}
