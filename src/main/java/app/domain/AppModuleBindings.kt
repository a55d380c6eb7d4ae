/*
 * Declares nothing but type aliases. An alias creates no new type, so a value typed by the alias
 * is its target type, and registering or looking up under either name reaches the same definition.
 * Renaming an alias changes no runtime behaviour. Many alias names share nothing with their
 * target's simple name, so read the right-hand side to find the interface actually implemented.
 */
package app.domain

import app.rewards.RewardsFaqQuestion
import callback.Handler2
import converters.RequestConverter
import jaja.co.uk.domain.entity.offers.ProductOffer

// The names app.di29.appModule binds its API wrappers under, each standing for the interface that
// the wrapper its definition builds implements (the type its callers look up).
typealias AccountTimelineApi = app.auth3.TimelineRepository
typealias PaymentFlow = app.auth3.Delayer
typealias StatementSync = app.auth3.ReceiptRepository
typealias ApiSession = app.auth3.Step
typealias CardDetailsApi = app.auth3.DelayProvider
typealias PaymentRepository = app.auth3.AvatarUploader
typealias AccountSyncUseCase = app.auth3.DocumentDownloader
typealias NotificationUseCase = app.auth3.AddressService
typealias BalanceUseCase = app.auth3.StatementApi
typealias SyncAllApi = app.auth3.AgreementParamRepository
typealias SyncTransactionApi = app.auth3.RemoteTagSource
typealias CollectionApi = app.auth3.ParamRepository
typealias CallbackApi = app.auth3.RemoteTokenClient
typealias ContactUseCase = app.auth3.CardPinRepository
/**
 * This alias and LicencesApi repeat their target's simple name. Inside app.domain the short name
 * refers to the alias, which is the same type.
 */
typealias PhoneVerificationApi = app.auth3.PhoneVerificationApi
typealias ChatSession = app.repository.AddressRepository
typealias PartnerCardService = app.auth3.IdvSessionRepository
/**
 * Not every target lives in app.auth3. This one, BalanceService, ProfileApi and
 * ApiStoreCoordinator point into package api, and ChatSession points into app.repository.
 */
typealias CardRepository = api.StatementSource
typealias BalanceService = api.ReceiptFetcher
typealias StatementFlow = app.auth3.PopularTagsApi
typealias ConsentFlow = app.auth3.CardApi
typealias ControllerApi = app.auth3.CustomerEditActionsRepository
typealias ProviderApi = app.auth3.VerifyCardDetailsApi
typealias CardLimits = app.auth3.CardStatusRemoteSource
typealias ChatApi = app.auth3.KeycloakProxyApi
typealias CashbackService = app.auth3.RemoteVersionClient
typealias DocumentApi = app.auth3.ProfileRepository
typealias CardPinApi = app.auth3.PasscodeHashingRepository
/**
 * This alias, CardSessionKey and ReceiptApi each fix a type argument. On the JVM that argument is
 * erased at run time, so a lookup keyed by class alone sees only RequestConverter, Handler2 or
 * ModelConverter.
 */
typealias CardSessionStarter = RequestConverter<List<RewardsFaqQuestion>>
typealias CardSessionKey = Handler2<List<ProductOffer>>
typealias OnBoardingApi = app.auth3.SessionRepository
typealias LicencesApi = app.auth3.LicencesApi
typealias ApiStoreDataSource = app.auth3.ApiService
typealias ApiStoreProvider = app.auth3.IpAddressApi
typealias ApiStoreManager = app.auth3.HttpConfigContract
typealias TransactionService = app.auth3.LiveChatApi
typealias CardService = app.auth3.ViewModelRepository
typealias PaymentService = app.auth3.CardholderRepository
typealias ReportingFlow = app.auth3.TransactionsDataService
typealias NotificationFlow = app.auth3.ChatUserService
typealias ServiceApi = app.auth3.EvdaDexRepository
typealias ReceiptApi = converters.ModelConverter<List<app.config3.FaqQuestion>>
typealias ProfileUseCase = app.auth3.PinApi
typealias IpAddressRepository = app.auth3.CardGateway
typealias ProfileApi = api.ScheduleSource
typealias ApiStoreCoordinator = api.TransactionUpdateSource
typealias CardApi = app.auth3.ReportService
typealias DataRepository = app.auth3.DirectDebitApi
