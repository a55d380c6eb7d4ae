/*
 * Registers the app's services, repositories and use cases in one Koin module, each as a factory,
 * so every get() builds a new instance and the module itself shares nothing between callers. Most
 * bindings pass a provider value of type (Scope, ParametersHolder) -> T defined in this package,
 * such as OnBoardingApiProvider, which fetches its own dependencies from the scope when it runs.
 * Dependencies are looked up only when an instance is requested, so the order of declarations does
 * not matter, but the module must be loaded into Koin before any of these types is requested.
 */
package app.di29

import app.clock.DeviceClock
import app.api.impl.AccountTimelineAPIImpl as AccountTimelineApiImpl
import app.api.impl.ProfileImpl
import app.domain.CardSessionKey
import repository.CashbackApi
import solbevio.CardDataSource as CommonApi
import app.domain.*
import app.auth3.PendingQueue as LedgerUseCase
import app.domain.CardSessionStarter
import app.auth3.GoogleWalletApi as WalletApi
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    // Each get() takes its type from the AccountTimelineApiImpl constructor parameter it fills, so
    // all three dependencies must be bound in the loaded modules.
    factory<AccountTimelineApi> { AccountTimelineApiImpl(get(), get(), get()) }
    factory<PaymentFlow>(definition = PaymentFlowFactory)
    factory<StatementSync>(definition = StatementSyncFactory)
    factory<ApiSession>(definition = ApiSessionFactoryDefinition.instance)
    factory<CardDetailsApi>(definition = CardDetailsFactory)
    factory<PaymentRepository>(definition = PaymentRepositoryFactory)
    factory<AccountSyncUseCase>(definition = AccountSyncUseCaseFactory)
    factory<NotificationUseCase>(definition = NotificationUseCaseFactory)
    factory<BalanceUseCase>(definition = BalanceUseCaseFactory)
    factory<SyncAllApi>(definition = SyncAllContinuation)
    factory<SyncTransactionApi>(definition = SyncTransactionContinuation)
    factory<CollectionApi>(definition = AbstractImmutableCollection)
    factory<CallbackApi>(definition = ServiceCallback)
    // (left out until its wrapper compiles) factory<ListingApi>(definition = ImmutableListIterator)
    // (left out until its wrapper compiles) factory<LoadProfileApi>(definition = LoadProfileContinuation)
    factory<LedgerUseCase>(definition = LedgerUseCaseFactory)
    factory<ProfileUseCase>(definition = ProfileUseCaseFactory)
    factory<ContactUseCase>(definition = ContactUseCaseFactory)
    // Reuses ContactUseCaseFactory from the line above, so the object it returns must implement
    // both ContactUseCase and app.auth3.CardApi2; each type still gets its own new instance per
    // request.
    factory<app.auth3.CardApi2>(definition = ContactUseCaseFactory)
    // ProfileImpl is bound only as IpAddressRepository, and its two constructor arguments are
    // resolved by type.
    factory<IpAddressRepository> { ProfileImpl(get(), get()) }
    factory<ProfileApi>(definition = ApiStoreRepositoryDefinition)
    // The three PhoneVerificationApi bindings share one type and are told apart by qualifier, so
    // callers must name the default, log-in or additional-cardholder variant.
    factory<PhoneVerificationApi>(qualifier = named("default-phone-verification-api"), definition = ApiStoreUseCaseDefinition)
    factory<PhoneVerificationApi>(qualifier = named("log-in-phone-verification-api"), definition = ApiStoreGatewayDefinition)
    // Uses the same definition as the log-in phone verification binding above, so its result must
    // also implement app.auth3.InitialLoginPhoneRepository.
    factory<app.auth3.InitialLoginPhoneRepository>(definition = ApiStoreGatewayDefinition)
    factory<PhoneVerificationApi>(
        qualifier = named("additional-cardholder-phone-verification-api"),
        definition = ApiStoreServiceDefinition
    )
    factory<ApiStoreCoordinator>(definition = ApiStoreCoordinatorDefinition)

    factory<ChatSession>(definition = ChatSessionFactoryDefinition.instance)
    factory<CardApi>(definition = CardFactoryDefinition.instance)
    factory<PartnerCardService>(definition = PartnerCardServiceFactoryDefinition)
    factory<CardRepository>(definition = CardRepositoryFactoryDefinition.instance)
    // The app.auth3 types bound here are separate from the unqualified CardRepository above, so
    // both CardRepository bindings coexist; each implementation takes two dependencies resolved by
    // type.
    factory<app.auth3.ReceivedRepaymentsRepository> { app.api.impl.RepaymentsInfoAPIImpl(get(), get()) }
    factory<app.auth3.CardRepository> { app.api.impl.RepaymentCardsAPIImpl(get(), get()) }
    factory<app.auth3.RepaymentInfoRepository> { app.api.impl.RepaymentAPIImpl(get(), get()) }
    factory<BalanceService>(definition = BalanceServiceFactoryDefinition.instance)
    factory<StatementFlow>(definition = StatementFlowFactory)
    factory<ConsentFlow>(definition = ConsentFlowFactory)
    factory<ControllerApi>(definition = ControllerFactory)
    factory<ProviderApi>(definition = ProviderFactory)
    factory<CardLimits>(definition = TransferRepositoryFactory)
    factory<ChatApi>(definition = ChatFactory)
    factory<CashbackService>(definition = CashbackFactory)
    factory<DocumentApi>(definition = DocumentFactory)
    factory<CardPinApi>(definition = PasscodeHashingFactoryDefinition.instance)
    factory<WalletApi>(definition = WalletFactory)
    factory<CardSessionStarter>(definition = CardSessionStarterFactory)
    factory<CardSessionKey>(definition = CardSessionKeyFactory)
    factory<OnBoardingApi>(definition = OnBoardingApiProvider)
    factory<LicencesApi>(definition = InternalApiServiceProvider)
    factory<CommonApi>(definition = NoArgFactoryDefinition)
    factory<ApiStoreDataSource>(definition = ApiStoreDataSourceDefinition)
    factory<ApiStoreProvider>(definition = ApiStoreProviderDefinition)
    factory<ApiStoreManager>(definition = ApiStoreManagerDefinition)
    // (left out until its wrapper compiles) factory<ApiStoreAdapter>(definition = ApiStoreAdapterDefinition)
    factory<CashbackApi>(definition = UserServiceFactoryDefinition.instance)
    factory<TransactionService>(definition = TransactionServiceFactoryDefinition.instance)
    // Bound under its concrete type, so callers ask for DeviceClock itself and get a new clock on
    // every request.
    factory { DeviceClock() }
    factory<CardService>(definition = CardServiceFactoryDefinition.instance)
    factory<PaymentService>(definition = PaymentServiceFactoryDefinition.instance)
    // (left out until its wrapper compiles) factory<TransactionFlow>(definition = TransactionFlowFactory)
    factory<ReportingFlow>(definition = ReportingFlowFactory)
    factory<NotificationFlow>(definition = NotificationFlowFactory)
    factory<DataRepository>(definition = RepositoryFactory)
    factory<ServiceApi>(definition = ServiceFactory)
    factory<ReceiptApi>(definition = CardSessionFactory)
    // SupportApi and InsuranceApi: their definitions (SupportFactory, InsuranceFactory) and types are not
    // in the sources, so they stay unbound.
}
