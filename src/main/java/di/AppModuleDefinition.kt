/*
 * Fills a Koin module by hand with six definitions, all under the root scope qualifier. Two are
 * singletons: LocalDataRepository and a CoroutineDispatcher named RealmCoroutineDispatcher. Four
 * are factories: ProfileHolder, ServiceBundle, TokenStore and FileSaver. Each definition pairs a
 * type with one of this package's factory objects and is indexed through indexPrimaryType. A
 * factory entry builds a new instance on every get. A singleton is built once per container.
 */
@file:OptIn(KoinInternalApi::class)

package di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import app.download.FileSaver
import app.keystore.TokenStore
import app.repository.LocalDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import session.ProfileHolder
import session.ServiceBundle

object AppModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        val factory = AppDatabaseModuleFactory
        val rootQualifier = named("_root_")
        val singletonKind = Kind.Singleton
        val definition = SingleInstanceFactory(
            BeanDefinition(rootQualifier, LocalDataRepository::class, null, factory, singletonKind)
        ).also(module::indexPrimaryType)
        val createdAtStart = false // module(moduleDeclaration = AppModuleDefinition) is not created at start
        // createdAtStart is always false here, so eagerInstances stays empty and both singletons
        // are built lazily on their first get.
        if (createdAtStart) {
            module.eagerInstances.add(definition)
        }
        val profileHolderFactory = FactoryBindingLambda
        val factoryKind = Kind.Factory
        // ProfileHolder's factory resolves ServiceBundle, which resolves TokenStore, and both are
        // factory kind, so every ProfileHolder comes with a new bundle and a new store.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ProfileHolder::class, null, profileHolderFactory, factoryKind)))
        val serviceBundleFactory = CompositeRepositoryLambda
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ServiceBundle::class, null, serviceBundleFactory, factoryKind)))
        val tokenStoreFactory = TokenServiceLambda
        val definition8 = BeanDefinition(rootQualifier, TokenStore::class, null, tokenStoreFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(definition8))
        // Callers must ask for this dispatcher by this name, because the qualifier is what sets it
        // apart from any other CoroutineDispatcher binding.
        val dispatcherQualifier = named("RealmCoroutineDispatcher")
        val dispatcherFactory = RealmDispatcherFactory
        val definition9 = SingleInstanceFactory(
            BeanDefinition(
                rootQualifier, CoroutineDispatcher::class, dispatcherQualifier, dispatcherFactory, singletonKind
            )
        ).also(module::indexPrimaryType)
        if (createdAtStart) {
            module.eagerInstances.add(definition9)
        }
        val fileSaverFactory = AuthLambda
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FileSaver::class, null, fileSaverFactory, factoryKind)))
    }
}
