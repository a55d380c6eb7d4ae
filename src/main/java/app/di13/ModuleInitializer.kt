/*
 * Registers five factory definitions into a Koin module. Each one binds a domain.sync type to a
 * factory object from this package and uses the "_root_" scope qualifier. It is wrapped in a
 * FactoryInstanceFactory, so each lookup builds a new instance. The file-level opt-in is required
 * because indexPrimaryType and the instance factory are Koin internal API.
 */
@file:OptIn(KoinInternalApi::class)

package app.di13

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.instance.FactoryInstanceFactory
import domain.sync.DetailSource
import domain.sync.ItemFetcher
import domain.sync.ItemSource
import domain.sync.Refresher
import domain.sync.Syncer
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

object ModuleInitializer : Function1<Module, Unit> {

    override fun invoke(
        module: Module
    ) {
        // Each line pairs a requested type with the factory that supplies it; for example, asking
        // for ItemSource yields the AccountTimelineSource built by AuthViewModelFactory.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), ItemSource::class, null, AuthViewModelFactory, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), ItemFetcher::class, null, OtpViewModelFactory, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), DetailSource::class, null, ProfileViewModelFactory, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), Refresher::class, null, RegistrationViewModelFactory, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), Syncer::class, null, SettingsViewModelFactory, Kind.Factory)))
    }
}
