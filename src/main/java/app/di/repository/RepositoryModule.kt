package app.di.repository

import accountactivity.AccountActivityDataSource
import android.content.Context
import androidcontext.AndroidContextProvider
import app.auth3.IdvSessionRepository
import com.google.android.gms.internal.measurement.v_2
import definition.BeanDefinition
import definition.DefinitionKind
import dorrerio.FeatureToggles
import moduledsl.ModuleFactory
import modules.ModuleBuilder
import pb0.ScopeRegistry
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

/**
 * Every definition here is Factory kind in the root scope, so each get call builds a new instance
 * rather than reusing one.
 */
val module: ModuleBuilder = ModuleFactory.module {
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoanHolder::class, null, {
        LoanHolder(
            loanProcessingToggles = get(null, FeatureToggles::class, null) as FeatureToggles
        )
    }, DefinitionKind.Factory), this)
    // Applicant, profile and document holders all ask for Toggle with no qualifier, so they
    // receive the same Toggle binding whatever their parameter names say.
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApplicantHolder::class, null, {
        ApplicantHolder(
            applicantProcessingToggle = get(null, Toggle::class, null) as Toggle
        )
    }, DefinitionKind.Factory), this)
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileHolder::class, null, {
        ProfileHolder(
            applicantProcessingToggle = get(null, Toggle::class, null) as Toggle
        )
    }, DefinitionKind.Factory), this)
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, DocumentHolder::class, null, {
        DocumentHolder(
            fileUploadDocumentProcessingToggle = get(null, Toggle::class, null) as Toggle
        )
    }, DefinitionKind.Factory), this)
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, PreferencesStore::class, null, {
        // The preferences and the toggle are resolved before the store is created; the store itself takes no arguments.
        val context = AndroidContextProvider.androidContext(this)
        // The file name follows the package, so for a package named com.example.app this reads
        // com.example.app_preferences; MODE_PRIVATE keeps it to this app.
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        get(null, Toggle::class, null) as Toggle
        PreferencesStore()
    }, DefinitionKind.Factory), this)
    // LoanHolder and PreferencesStore resolve from this module; AccountActivityDataSource is not
    // declared here and must be bound in the same scope.
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, IdvStateUseCase::class, null, {
        IdvStateUseCase(
            loanHolder = get(null, LoanHolder::class, null) as LoanHolder,
            persistentStore = get(null, PreferencesStore::class, null) as PreferencesStore,
            loanActivityRepository = get(null, AccountActivityDataSource::class, null) as AccountActivityDataSource
        )
    }, DefinitionKind.Factory), this)
    // These three holders take IdvSessionRepository by type with no qualifier; whether they share
    // one repository depends on how that type is bound.
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionHolder::class, null, { SessionHolder(repository = get(null, IdvSessionRepository::class, null) as IdvSessionRepository) }, DefinitionKind.Factory), this)
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, VerificationHolder::class, null, { VerificationHolder(repository = get(null, IdvSessionRepository::class, null) as IdvSessionRepository) }, DefinitionKind.Factory), this)
    v_2.c(BeanDefinition(ScopeRegistry.rootScopeQualifier, StatusHolder::class, null, { StatusHolder(repository = get(null, IdvSessionRepository::class, null) as IdvSessionRepository) }, DefinitionKind.Factory), this)
}
