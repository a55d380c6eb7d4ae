/*
 * Builds the app's Koin module by registering nine root-scope factory definitions through Koin's
 * internal BeanDefinition, FactoryInstanceFactory and indexPrimaryType calls, which is why the
 * file opts in to KoinInternalApi, plus one ordinary DSL factory. Each definition points at a
 * function object in this package that resolves its own dependencies from the scope only when
 * invoked. So registration order does not matter, and a missing dependency shows up only at
 * lookup. Only primary types are indexed, so callers must ask for the exact class named, with no
 * qualifier.
 */
@file:OptIn(KoinInternalApi::class)

package app.viewmodel.modules

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.instance.FactoryInstanceFactory
import app.banner.idv.IdvBannerViewModel
import app.main.BottomNavigationBuilder
import app.main.MainViewModel
import app.repositories.PageRepository
import app.repositories.SettingsRepository
import app.viewmodels.RepositoryViewModel
import app.viewmodels.StateViewModel
import idv.verification.intro.IdvVerificationIntroductionViewModel
import idv.verification.intro.SyncViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.dsl.module
import viewmodel.ScreenViewModel

object AppModules {
    val appModule = module {
        // Kind.Factory with FactoryInstanceFactory means every lookup runs the definition again
        // and returns a new instance, so none of these bindings cache. The definition returns Any,
        // so nothing here checks that it builds the primary type; for example,
        // ProfileViewModelFactory must return a StateViewModel.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = ScreenViewModel::class,
                qualifier = null,
                definition = PageViewModelFactory,
                kind = Kind.Factory
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = IdvBannerViewModel::class,
                qualifier = null,
                definition = ListViewModelFactory,
                kind = Kind.Factory,
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = MainViewModel::class,
                qualifier = null,
                definition = ShellViewModelFactory,
                kind = Kind.Factory,
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = SyncViewModel::class,
                qualifier = null,
                definition = SyncViewModelFactory,
                kind = Kind.Factory,
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = IdvVerificationIntroductionViewModel::class,
                qualifier = null,
                definition = ReviewViewModelFactory,
                kind = Kind.Factory,
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = RepositoryViewModel::class,
                qualifier = null,
                definition = ExtrasViewModelFactory,
                kind = Kind.Factory,
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = StateViewModel::class,
                qualifier = null,
                definition = ProfileViewModelFactory,
                kind = Kind.Factory,
            )))
        // SettingsRepository and PageRepository are factories too, so each view model that
        // receives one, such as SyncViewModel or ScreenViewModel, gets its own new repository
        // rather than a shared one.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = SettingsRepository::class,
                qualifier = null,
                definition = ServiceFactoryDefinition,
                kind = Kind.Factory
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = PageRepository::class,
                qualifier = null,
                definition = RepositoryFactoryDefinition,
                kind = Kind.Factory
            )))
        // The main screen's tab list, built from the account state, the flags and the brand.
        factory { BottomNavigationBuilder(get(), get(), get()) }
    }
}
