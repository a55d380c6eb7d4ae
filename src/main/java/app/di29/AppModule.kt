package app.di29

import app.api.impl.AccountTimelineApiImpl
import app.api.impl.ProfileImpl
import app.cardsession.CardSessionKey
import app.cashback.CashbackApi
import app.common.CommonApi
import app.domain.*
import app.auth3.PendingQueue as LedgerUseCase
import app.wallet.CardSessionStarter
import app.wallet.WalletApi
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every binding is a factory, so each lookup runs its definition again and returns a new instance.
 * Any side effect inside a definition, such as the KeyProvider calls, repeats on every resolution.
 */
val appModule = module {
    // The three get() calls are matched to constructor parameters by declared type, so each of
    // those types needs its own binding in a loaded module.
    factory<AccountTimelineApi> { AccountTimelineApiImpl(get(), get(), get()) }
    factory<PaymentFlow>(definition = PaymentFlowFactory)
    factory<StatementSync>(definition = StatementSyncFactory)
    factory<ApiSession>(definition = ApiSessionFactoryDefinition)
    factory<CardDetailsApi>(definition = CardDetailsFactory)
    factory<PaymentRepository>(definition = PaymentRepositoryFactory)
    factory<AccountSyncUseCase>(definition = AccountSyncUseCaseFactory)
    factory<NotificationUseCase>(definition = NotificationUseCaseFactory)
    factory<BalanceUseCase>(definition = BalanceUseCaseFactory)
    factory<SyncAllApi>(definition = SyncAllContinuation)
    factory<SyncTransactionApi>(definition = SyncTransactionContinuation)
    factory<CollectionApi>(definition = AbstractImmutableCollection)
    factory<CallbackApi>(definition = ServiceCallback)
    factory<ListingApi>(definition = ImmutableListIterator)
    factory<LoadProfileApi>(definition = LoadProfileContinuation)
    factory<LedgerUseCase>(definition = LedgerUseCaseFactory)
    factory<ProfileUseCase>(definition = ProfileUseCaseFactory)
    factory<ContactUseCase>(definition = ContactUseCaseFactory)
    factory<IpAddressRepository> { ProfileImpl(get(), get()) }
    factory<ProfileApi>(definition = ScheduleRangeContinuation)
    // These three PhoneVerificationApi bindings differ only by qualifier. Callers must pass the
    // exact named(...) string, because this module gives no unqualified PhoneVerificationApi
    // binding for a plain get() to find.
    factory<PhoneVerificationApi>(qualifier = named("default-phone-verification-api"), definition = ApiStoreUseCaseDefinition)
    factory<PhoneVerificationApi>(qualifier = named("log-in-phone-verification-api"), definition = ApiStoreGatewayDefinition)
    factory<PhoneVerificationApi>(
        qualifier = named("additional-cardholder-phone-verification-api"),
        definition = ApiStoreServiceDefinition
    )
    factory<ApiStoreCoordinator>(definition = ApiStoreCoordinatorDefinition)

    factory<ChatSession>(definition = ChatSessionFactoryDefinition)
    factory<CardApi>(definition = CardFactoryDefinition)
    factory<PartnerCardService>(definition = PartnerCardServiceFactoryDefinition)
    factory<CardRepository>(definition = CardRepositoryFactoryDefinition)
    factory<BalanceService>(definition = BalanceServiceFactoryDefinition)
    factory<StatementFlow>(definition = StatementFlowFactory)
    factory<ConsentFlow>(definition = ConsentFlowFactory)
    factory<ControllerApi>(definition = ControllerFactory)
    factory<ProviderApi>(definition = ProviderFactory)
    factory<CardLimits>(definition = CardLimitsFactory)
    factory<ChatApi>(definition = ChatFactory)
    factory<CashbackService>(definition = CashbackFactory)
    factory<DocumentApi>(definition = DocumentFactory)
    factory<CardPinApi>(definition = CardPinFactory)
    factory<WalletApi>(definition = WalletFactory)
    factory<CardSessionStarter>(definition = CardSessionStarterFactory)
    factory<CardSessionKey>(definition = CardSessionKeyFactory)
    factory<OnBoardingApi>(definition = OnBoardingApiProvider)
    factory<LicencesApi>(definition = InternalApiServiceProvider)
    factory<CommonApi>(definition = NoArgFactoryDefinition)
    factory<ApiStoreDataSource>(definition = ApiStoreDataSourceDefinition)
    factory<ApiStoreProvider>(definition = ApiStoreProviderDefinition)
    factory<ApiStoreManager>(definition = ApiStoreManagerDefinition)
    factory<ApiStoreAdapter>(definition = ApiStoreAdapterDefinition)
    factory<CashbackApi>(definition = UserServiceFactoryDefinition)
    factory<TransactionService>(definition = TransactionServiceFactoryDefinition)
    factory<CardService>(definition = CardServiceFactoryDefinition)
    factory<PaymentService>(definition = PaymentServiceFactoryDefinition)
    factory<TransactionFlow>(definition = TransactionFlowFactory)
    factory<ReportingFlow>(definition = ReportingFlowFactory)
    factory<NotificationFlow>(definition = NotificationFlowFactory)
    factory<DataRepository>(definition = RepositoryFactory)
    factory<ServiceApi>(definition = ServiceFactory)
    factory<ReceiptApi>(definition = ReceiptFactory)
    factory<SupportApi>(definition = SupportFactory)
    factory<InsuranceApi>(definition = InsuranceFactory)
}
