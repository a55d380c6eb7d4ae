package di

import app.download.FileSaver
import app.inject.definition.BeanDefinition
import app.inject.definition.DefinitionKind
import app.inject.instance.DefinitionWrapper
import app.inject.module.Module
import app.inject.qualifier.FragmentScopeHelper
import app.inject.registration.InstanceRegistry
import pb0.ScopeRegistry
import app.keystore.TokenStore
import app.repository.LocalDataRepository
import com.google.android.gms.internal.measurement.v_2
import kotlinx.coroutines.CoroutineDispatcher
import session.ProfileHolder
import session.ServiceBundle

object AppModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        val factory = AppDatabaseModuleFactory
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val singletonKind = DefinitionKind.Singleton
        // LocalDataRepository lookups receive a RealmRepository built from AppDatabase and
        // AnalyticsTracker.
        val definition = InstanceRegistry.register(
            BeanDefinition(rootQualifier, LocalDataRepository::class, null, factory, singletonKind),
            module
        )
        val createdAtStart = module.createdAtStart
        // Singletons join the eager list only when the module is created at start; factory
        // bindings never do.
        if (createdAtStart) {
            module.eagerInstances.add(definition)
        }
        val profileHolderFactory = FactoryBindingLambda
        val factoryKind = DefinitionKind.Factory
        v_2.c(
            BeanDefinition(rootQualifier, ProfileHolder::class, null, profileHolderFactory, factoryKind),
            module
        )
        val serviceBundleFactory = CompositeRepositoryLambda
        v_2.c(
            BeanDefinition(rootQualifier, ServiceBundle::class, null, serviceBundleFactory, factoryKind),
            module
        )
        val tokenStoreFactory = TokenServiceLambda
        val definition8 = BeanDefinition(rootQualifier, TokenStore::class, null, tokenStoreFactory, factoryKind)
        // TokenStore is backed by RealmKeyStore; the ServiceBundle factory depends on this
        // binding.
        module.addInstanceFactory(DefinitionWrapper(definition8))
        // Consumers must request CoroutineDispatcher with this name to receive the Realm looper
        // dispatcher.
        val dispatcherQualifier = FragmentScopeHelper.named("RealmCoroutineDispatcher")
        val dispatcherFactory = RealmDispatcherFactory
        val definition9 = InstanceRegistry.register(
            BeanDefinition(
                rootQualifier, CoroutineDispatcher::class, dispatcherQualifier, dispatcherFactory, singletonKind
            ),
            module
        )
        if (createdAtStart) {
            module.eagerInstances.add(definition9)
        }
        val fileSaverFactory = AuthLambda
        v_2.c(
            BeanDefinition(rootQualifier, FileSaver::class, null, fileSaverFactory, factoryKind),
            module
        )
    }
}
