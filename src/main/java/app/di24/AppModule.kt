package app.di24

import app.auth3.AgreementParamRepository
import app.auth3.ParamRepository
import app.notification.usecase.ParamDispatcher
import app.notification.usecase.UpdateNotificationInteractorImpl
import client.ClientCallbacks
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import app.notification.NotificationPreferencesViewModel
import app.notification2.PreferenceItemMapper
import dallabex.AgreementDocumentsViewModel
import app.di.modules5.ProfileViewModelFactory
import app.di.modules5.HelpViewModelFactory
import app.di.modules5.LiveChatStateViewModelFactory
import app.di.modules5.SupportFactory
import app.di.modules5.ChatHistoryFactory
import app.di.modules5.ContactViewModelFactory
import app.di.modules5.LiveChatFactory
import app.chat.usecase.WalletHolder
import customeredit.viewmodel.CustomerEditViewModel
import bravoza.BravoZaViewModel
import bravoza.ListOfThirdPartyConsentsViewModel
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import jaja.co.uk.domain.entity.thirdParty.ThirdPartyAccountInfo
import app.param.ParamSource
import app.param.ParamUpdater
import repository.AgreementRepository

object AppModule {
    val appModule: Module = module {
        // Factory builds a new instance per lookup; ParamRepository must be resolvable in the Koin
        // graph.
        factory<ParamSource> {
            ParamDispatcher(repository = get<ParamRepository>())
        }

        // Fails at resolution unless AgreementRepository, AgreementParamRepository and
        // ClientCallbacks are all bound.
        factory<ParamUpdater> {
            UpdateNotificationInteractorImpl(
                repository = get<AgreementRepository>(),
                delayer = get<AgreementParamRepository>(),
                preferences = get<ClientCallbacks>()
            )
        }

        // The notification preferences screen.
        viewModel {
            NotificationPreferencesViewModel(get(), get(), PreferenceItemMapper(), get(), get(), get(), get(), get())
        }

        // The agreement (legal) documents screen and its go-green banner.
        viewModel { AgreementDocumentsViewModel(get(), get(), get(), get(), get()) }

        // The help screen: the contact-support event holder, the screen's view model and the
        // live-chat availability behind its chat button.
        factory(definition = SupportFactory)
        viewModel(definition = HelpViewModelFactory)
        viewModel(definition = LiveChatStateViewModelFactory)

        // The message centre (help's chat button): its chat history, the chat client and the
        // resume-or-start decision behind its start button.
        factory { WalletHolder(get()) }
        factory(definition = LiveChatFactory)
        viewModel(definition = ContactViewModelFactory)

        // The customer's avatar (more tab, consent details).
        viewModel(definition = ProfileViewModelFactory)

        // The customer's name, phone and account state (more tab, personal details).
        viewModel { CustomerEditViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory<personaldetails.TextProvider>(definition = ChatHistoryFactory)

        // A third-party consent's details; cancelling access deletes the consent.
        viewModel { (consent: BravoZa, account: ThirdPartyAccountInfo) -> BravoZaViewModel(get(), consent, account, get(), get()) }

        // The customer's third-party consents, active and inactive.
        viewModel { ListOfThirdPartyConsentsViewModel(get(), get()) }
    }
}
