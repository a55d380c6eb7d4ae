/*
 * Registers Koin factory definitions for the verification holders, a preferences store and a use
 * case built on them, adding each entry by hand through Koin's internal indexPrimaryType rather
 * than the factory DSL. Each entry is Kind.Factory, so every lookup reruns its lambda and returns
 * a new object. IdvStateUseCase is the only entry that depends on other entries here; the rest
 * take arguments declared outside this module.
 */
@file:OptIn(KoinInternalApi::class)

package app.di.repository

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.qualifier.named
import datasource.AccountActivityDataSource
import android.content.Context
import org.koin.android.ext.koin.androidContext
import app.auth3.IdvSessionRepository
import dorrerio.FeatureToggles
import store.Toggle
import app.verify.ApplicantHolder
import app.verify.DocumentHolder
import app.verify.IdvStateUseCase
import app.verify.LoanHolder
import verify.PreferencesStore
import app.verify.ProfileHolder
import app.verify.SessionHolder
import app.verify.StatusHolder
import app.verify.VerificationHolder

val module: Module = module {
    // The scope qualifier _root_ is the name of Koin's root scope, and the null qualifier means
    // LoanHolder is looked up by type alone; unlike the holders below, it takes FeatureToggles
    // rather than Toggle.
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), LoanHolder::class, null, {
        LoanHolder(
            get<FeatureToggles>() as FeatureToggles
        )
    }, Kind.Factory)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), ApplicantHolder::class, null, {
        ApplicantHolder(
            get<Toggle>() as Toggle
        )
    }, Kind.Factory)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), ProfileHolder::class, null, {
        ProfileHolder(
            get<Toggle>() as Toggle
        )
    }, Kind.Factory)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), DocumentHolder::class, null, {
        DocumentHolder(
            get<Toggle>() as Toggle
        )
    }, Kind.Factory)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), PreferencesStore::class, null, {
        // The preferences and the toggle are resolved before the store is created; the store itself takes no arguments.
        val context = this.androidContext()
        // The file name is the package name plus a suffix, so a package app.example opens
        // app.example_preferences in private mode.
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        // If no Toggle definition can be found, Koin throws here and no store is built.
        get<Toggle>() as Toggle
        PreferencesStore()
    }, Kind.Factory)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), IdvStateUseCase::class, null, {
        // Because LoanHolder and PreferencesStore are factories, each use case gets its own new
        // copies of both.
        IdvStateUseCase(
            repository = get<LoanHolder>() as LoanHolder,
            cache = get<PreferencesStore>() as PreferencesStore,
            sessionStore = get<AccountActivityDataSource>() as AccountActivityDataSource
        )
    }, Kind.Factory)))
    // These three holders all take IdvSessionRepository; whether they share one instance depends
    // on how that definition is declared.
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), SessionHolder::class, null, { SessionHolder(get<IdvSessionRepository>() as IdvSessionRepository) }, Kind.Factory)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), VerificationHolder::class, null, { VerificationHolder(get<IdvSessionRepository>() as IdvSessionRepository) }, Kind.Factory)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), StatusHolder::class, null, { StatusHolder(get<IdvSessionRepository>() as IdvSessionRepository) }, Kind.Factory)))
}
