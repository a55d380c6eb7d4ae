package app.viewmodel.modules

import app.banner.idv.ListViewModel
import app.main.MainViewModel
import app.repositories.PageRepository
import app.repositories.SettingsRepository
import app.viewmodels.RepositoryViewModel
import app.viewmodels.StateViewModel
import com.google.android.gms.internal.measurement.v_2
import idv.verification.intro.IdvVerificationIntroductionViewModel
import idv.verification.intro.SyncViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import pb0.ScopeRegistry
import org.koin.dsl.module
import viewmodel.ScreenViewModel

object AppModules {
    /**
     * Every definition is Kind.Factory in the root scope with a null qualifier, so each lookup
     * reruns its factory object and returns a new instance; nothing is cached. Lookups go by
     * primaryType alone, so each type should be registered once. PageService, CardUseCase and the
     * other leaf dependencies have no definition here and must come from modules loaded alongside
     * this one.
     */
    val appModule = module {
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ScreenViewModel::class,
                qualifier = null,
                definition = PageViewModelFactory,
                kind = Kind.Factory
            ), this
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ListViewModel::class,
                qualifier = null,
                definition = ListViewModelFactory,
                kind = Kind.Factory,
            ), this
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = MainViewModel::class,
                qualifier = null,
                definition = ShellViewModelFactory,
                kind = Kind.Factory,
            ), this
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = SyncViewModel::class,
                qualifier = null,
                definition = SyncViewModelFactory,
                kind = Kind.Factory,
            ), this
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = IdvVerificationIntroductionViewModel::class,
                qualifier = null,
                definition = ReviewViewModelFactory,
                kind = Kind.Factory,
            ), this
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = RepositoryViewModel::class,
                qualifier = null,
                definition = ExtrasViewModelFactory,
                kind = Kind.Factory,
            ), this
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = StateViewModel::class,
                qualifier = null,
                definition = ProfileViewModelFactory,
                kind = Kind.Factory,
            ), this
        )
        // The two repositories are registered here because ScreenViewModel and SyncViewModel
        // resolve them from this same root scope. Dropping them breaks creation of those view
        // models.
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = SettingsRepository::class,
                qualifier = null,
                definition = ServiceFactoryDefinition,
                kind = Kind.Factory
            ), this
        )
        v_2.c(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = PageRepository::class,
                qualifier = null,
                definition = RepositoryFactoryDefinition,
                kind = Kind.Factory
            ), this
        )
    }
}
