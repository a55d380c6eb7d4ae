/*
 * Declares a Koin module that maps interfaces to their implementations for customer settings,
 * addresses, avatars, agreements, email editing and session actions. Every binding uses factory,
 * so each lookup builds a new instance. Each get call inside a factory resolves its argument from
 * the same Koin graph when that lookup runs. Types such as AccountActivityDataSource,
 * AddressRepository and ClientCallbacks must therefore be defined in some loaded module, or that
 * lookup fails. StorageBinding depends on the LatestSource binding declared earlier in this
 * module.
 */
package app.di6

import app.agreement.AgreementSource
import contracts.AgreementProvider as AgreementSourceApi
import dispatchers.DispatcherProvider
import app.auth3.AddressService
import app.auth3.AvatarUploader
import app.auth3.CustomerEditActionsRepository
import app.auth3.PendingQueue
import app.auth3.Step
import app.card.action.CardActionHandler
import app.customer.CustomerEditor
import app.customer.EventSource
import app.customer.EventTransformer
import app.customer.ItemListSource
import app.customer.ItemRepository
import app.customer.LatestSource
import app.customer.SessionCloser
import app.customer.CustomerSettingsRepository as SettingsInteractor
import app.customer.StatementSource
import app.customer.StorageBinding
import app.customer.TokenRefresher
import app.customer2.AccountFlowSource
import app.customer2.AccountSource
import app.customer2.AddressInteractorImpl
import app.customer2.AgreementInteractorImpl
import app.customer2.AvatarInteractorImpl
import app.customer2.CustomerSettingsFlowSource
import app.customer2.EditActionsDelegate
import app.customer2.RefreshAction
import app.customer2.SettingsInteractorImpl
import app.customer2.TokenValidator
import app.email.EditEmailInteractor
import go.EditEmailInteractorImpl
import datasource.AccountActivityDataSource
import datasource.AddressRepository
import repository.AgreementRepository
import repository.AgreementRepository2
import datasource.AvatarSource
import datasource.CardDataSource
import datasource.CustomerSettingsRepository
import app.session.Initializer
import app.session.StringCodec
import client.ClientCallbacks
import org.koin.dsl.module

object CvvModule {

    /**
     * Definitions are only recorded here; nothing is constructed until something asks for the
     * bound type.
     */
    val cvvModule = module {
        factory<AgreementSourceApi> {
            val repository = get<AgreementRepository>()
            AgreementSource(repository)
        }
        factory<EditEmailInteractor> {
            val pendingQueue = get<PendingQueue>()
            val offerRepositoryImpl = get<AccountActivityDataSource>()
            val promotionStorageApi = get<ClientCallbacks>()
            // ClientCallbacks is passed as localStore, while other factories below pass the same
            // type as analytics.
            EditEmailInteractorImpl(
                api = pendingQueue,
                repository = offerRepositoryImpl,
                localStore = promotionStorageApi,
            )
        }
        // A request for ItemRepository returns an AvatarInteractorImpl. Callers depend on the
        // interface, so changing this class swaps the avatar logic for all of them.
        factory<ItemRepository> {
            val avatarLoaderUse = get<AvatarSource>()
            val offerRepositoryImpl = get<AccountActivityDataSource>()
            val pictureStorageApi = get<AvatarUploader>()
            val stringCodec = get<StringCodec>()
            AvatarInteractorImpl(
                avatarStore = avatarLoaderUse,
                customerRepository = offerRepositoryImpl,
                avatarUploader = pictureStorageApi,
                avatarNameFactory = stringCodec,
            )
        }
        factory<CustomerEditor> {
            val customerRepository = get<CustomerEditActionsRepository>()
            EditActionsDelegate(customerRepository)
        }
        factory<StatementSource> {
            val financialRepositoryImpl = get<AgreementRepository2>()
            AgreementInteractorImpl(agreementRepository = financialRepositoryImpl)
        }
        factory<EventSource> {
            val interactor = get<AddressRepository>()
            AccountFlowSource(interactor)
        }
        factory<LatestSource> {
            val userRepository = get<AccountActivityDataSource>()
            AccountSource(userRepository)
        }
        // SessionCloser is satisfied by RefreshAction, which wraps Initializer.
        factory<SessionCloser> {
            val autoLoginInitializer = get<Initializer>()
            RefreshAction(autoLoginInitializer)
        }
        factory<TokenRefresher> {
            val feed = get<Step>()
            TokenValidator(feed)
        }
        // AddressRepository is also resolved by the EventSource binding. Whether both get the same
        // object depends on how AddressRepository itself is registered, not on this module.
        factory<EventTransformer> {
            val apiWrapper = get<AddressService>()
            val interactor = get<AddressRepository>()
            val promotionStorageApi = get<ClientCallbacks>()
            val userRepository = get<AccountActivityDataSource>()
            AddressInteractorImpl(
                addressService = apiWrapper,
                addressRepository = interactor,
                analytics = promotionStorageApi,
                customerRepository = userRepository,
            )
        }
        // The DispatcherProvider is stored in a local named analytics but is passed as the
        // dispatchers argument.
        factory<SettingsInteractor> {
            val repository = get<CustomerSettingsRepository>()
            val analytics = get<DispatcherProvider>()
            SettingsInteractorImpl(
                settingsRepository = repository,
                dispatchers = analytics,
            )
        }
        factory<ItemListSource> {
            val settingsRepository = get<CardDataSource>()
            CustomerSettingsFlowSource(settingsRepository)
        }
        // StorageBinding is bound under its own concrete type. Because LatestSource is a factory,
        // each StorageBinding gets a new AccountSource, which in turn resolves
        // AccountActivityDataSource.
        factory<StorageBinding> {
            val cardActionsRepository = get<CardActionHandler>()
            val statementSource = get<LatestSource>()
            StorageBinding(
                cardActionsRepository,
                statementSource,
            )
        }
    }
}
