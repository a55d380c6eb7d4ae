/*
 * Declares the app's Koin module by registering each binding directly as a bean definition wrapped
 * in an instance factory. Each entry pairs a type with one of the definition objects in this
 * package, and that object resolves the constructor dependencies from the scope at lookup time.
 * All bindings use the root qualifier and no secondary types, and all but one create a fresh
 * instance per request.
 */
@file:OptIn(KoinInternalApi::class)

package app.di4

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import googlepay.AnalyticsSource
import app.googlepay.CardStatusNavigator
import googlepay.FragmentContract
import app.googlepay.GetCardProvisioningState
import app.googlepay.GoogleWalletDataChangesUseCase
import app.googlepay.GooglePayOnboardingJourneyUseCase
import googlepay.IdvSessionRepositoryHolder
import googlepay.PendingQueue
import googlepay.ProvisioningRepository
import googlepay.VerificationUseCase

object AppModules {
    @JvmField
    val commonModule: Module = module {
        // Factory kind means each get of CardStatusNavigator runs AuthServiceDefinition again, so
        // callers never share an instance.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), CardStatusNavigator::class, null, AuthServiceDefinition, Kind.Factory)))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), PendingQueue::class, null, StubServiceDefinition, Kind.Factory)))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), ProvisioningRepository::class, null, ProfileServiceDefinition, Kind.Factory)))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), GetCardProvisioningState::class, null, SessionServiceDefinition, Kind.Factory)))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), FragmentContract::class, null, ConfigServiceDefinition, Kind.Factory)))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), GooglePayOnboardingJourneyUseCase::class, null, CheckoutServiceDefinition, Kind.Factory)))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), AnalyticsSource::class, null, AnalyticsServiceDefinition, Kind.Factory)))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), VerificationUseCase::class, null, VerificationServiceDefinition, Kind.Factory)))
        // PreferencesDefinition builds this binding and needs an Android context registered with
        // Koin.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), IdvSessionRepositoryHolder::class, null, PreferencesDefinition, Kind.Factory)))
        // GoogleWalletDataChangesUseCase is the only Singleton here, and the only binding added
        // through a SingleInstanceFactory.
        val singleFactory = SingleInstanceFactory(BeanDefinition(named("_root_"), GoogleWalletDataChangesUseCase::class, null, ApiClientDefinition, Kind.Singleton))
        // As a SingleInstanceFactory, ApiClientDefinition runs on the first request, and
        // SessionServiceDefinition then receives that same cached use case each time.
        this.indexPrimaryType(singleFactory)
    }
}
