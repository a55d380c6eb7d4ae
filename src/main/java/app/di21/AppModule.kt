package app.di21

import app.security.settings.AppSecurityViewModel
import changepin.chat.ChangePinChatAnswerProcessor
import changepin.chat.ChangePinChatItemsProvider
import changepin.chat.PresenterImpl
import com.google.android.gms.internal.measurement.v_2
import definition.BeanDefinition
import definition.DefinitionKind
import dsl.ModuleFactory
import pb0.ScopeRegistry
import security.SecurityPolicy

// Every definition is registered as a factory in the root scope.
val appModule = ModuleFactory.module {
    // All five definitions share the root scope qualifier, so they resolve from the root scope.
    val scopeQualifier = ScopeRegistry.rootScopeQualifier
    val kind = DefinitionKind.Factory
    // A null qualifier keys each definition by class alone. Factory kind calls the factory on
    // every resolution, so each request gets a new instance.
    v_2.c(BeanDefinition(scopeQualifier, AppSecurityViewModel::class, null, MainViewModelFactory, kind), this)
    v_2.c(BeanDefinition(scopeQualifier, PresenterImpl::class, null, ListViewModelFactory, kind), this)
    v_2.c(BeanDefinition(scopeQualifier, ChangePinChatAnswerProcessor::class, null, ServiceFactory, kind), this)
    v_2.c(BeanDefinition(scopeQualifier, ChangePinChatItemsProvider::class, null, ProviderFactory, kind), this)
    v_2.c(BeanDefinition(scopeQualifier, SecurityPolicy::class, null, SessionFactory, kind), this)
}
