@file:OptIn(KoinInternalApi::class)

package app.di21

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import pin.EnterPinViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.security.settings.AppSecurityViewModel
import changepin.chat.ChangePinChatAnswerProcessor
import changepin.chat.ChangePinChatItemsProvider
import changepin.chat.PresenterImpl
import security.SecurityPolicy
import app.di.modules5.LiveChatViewModelFactory

// Every definition is registered as a factory in the root scope.
val appModule = module {
    // All five definitions share the root scope qualifier, so they resolve from the root scope.
    val scopeQualifier = named("_root_")
    val kind = Kind.Factory
    // A null qualifier keys each definition by class alone. Factory kind calls the factory on
    // every resolution, so each request gets a new instance.
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AppSecurityViewModel::class, null, MainViewModelFactory, kind)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PresenterImpl::class, null, ListViewModelFactory, kind)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChangePinChatAnswerProcessor::class, null, ServiceFactory, kind)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChangePinChatItemsProvider::class, null, ProviderFactory, kind)))
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SecurityPolicy::class, null, SessionFactory, kind)))
    // The enter-PIN screen's view model, shared by its activity and fragment.
    viewModel { EnterPinViewModel() }
    // The lock view model of the app-security and pending-agreement screens (their log-out).
    viewModel(definition = LiveChatViewModelFactory)
}
