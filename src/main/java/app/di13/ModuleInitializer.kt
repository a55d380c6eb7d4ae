package app.di13

import com.google.android.gms.internal.measurement.v_2
import domain.sync.DetailSource
import domain.sync.ItemFetcher
import domain.sync.ItemSource
import domain.sync.Refresher
import domain.sync.Syncer
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import pb0.ScopeRegistry

object ModuleInitializer : Function1<Module, Unit> {

    /**
     * Binds five interfaces in the root scope with no extra qualifier, as Kind.Factory, so each
     * request builds a new object. Each factory's product must implement the interface it is bound
     * to.
     */
    override fun invoke(
        module: Module
    ) {
        v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, ItemSource::class, null, AuthViewModelFactory, Kind.Factory), module)
        v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, ItemFetcher::class, null, OtpViewModelFactory, Kind.Factory), module)
        v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, DetailSource::class, null, ProfileViewModelFactory, Kind.Factory), module)
        v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, Refresher::class, null, RegistrationViewModelFactory, Kind.Factory), module)
        v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, Syncer::class, null, SettingsViewModelFactory, Kind.Factory), module)
    }
}
