/*
 * Binds data-layer interfaces to singleton implementations in one Koin module. There are two kinds
 * of binding. Realm-backed repositories are built from a leading string, a DTO class, a mapper
 * fetched from the container and a dispatcher resolved by name. Definition objects are built from
 * the parameters supplied at lookup and then cast to the interface. Each lambda runs only on the
 * first request for its key, and the result is cached and reused for every later request.
 */
package app.di30

import datasource.AccountActivityDataSource
import datasource.AccountDataSource
import datasource.AccountStore
import datasource.AccountTimelineDataSource
import datasource.AddressRepository
import repository.AgreementRepository
import repository.AgreementRepository2
import datasource.AvatarSource
import repository.BannerRepository
import datasource.CardDataSource
import datasource.CustomerAccountDataSource
import datasource.CustomerSettingsRepository
import domain.FaqRepository
import datasource.FaqSearchDataSource
import datasource.AuthorizationStore
import datasource.FaqRecentSearchDataSource
import datasource.GooglePayConfigStore
import datasource.NextRepaymentDataSource
import datasource.OfferDataSource
import datasource.PaymentDataSource
import datasource.ServiceDataSource
import datasource.TransactionDataSource
import app.prompt.ActivityTracker
import app.repository.AccountActivityRepository
import app.repository.AccountTimelinePaginationRepository
import app.repository.CreditCardRepository
import app.repository.VerificationPreferences
import app.repository.CustomerAccountRealmRepository
import app.repository.CustomerAddressRepository
import app.repository.DirectDebitRepository
import app.repository.FaqRealmRepository
import app.repository.FaqRecentSearchRepository
import app.repository.NextRepaymentRepository
import app.repository.ProductOfferRepository
import app.repository.ServiceVersionRepository
import jaja.co.uk.data.repositories.dto.AccountActivityDTO
import jaja.co.uk.data.repositories.dto.AccountTimelinePaginationDTO
import jaja.co.uk.data.repositories.dto.CreditCardDTO
import jaja.co.uk.data.repositories.dto.CustomerAccountDTO
import jaja.co.uk.data.repositories.dto.CustomerAddressDTO
import jaja.co.uk.data.repositories.dto.DirectDebitDTO
import jaja.co.uk.data.repositories.dto.FAQQuestionDTO
import jaja.co.uk.data.repositories.dto.FAQRecentSearchDTO
import jaja.co.uk.data.repositories.dto.NextRepaymentDTO
import jaja.co.uk.data.repositories.dto.ProductOfferDTO
import jaja.co.uk.data.repositories.dto.ServiceVersionDTO
import app.mapper.AccountActivityMapper
import app.mapper.AccountTimelinePaginationMapper
import app.mapper.CreditCardMapper
import app.mapper.CustomerAccountMapper
import app.mapper.CustomerAddressMapper
import app.mapper.DirectDebitMapper
import app.mapper.FaqRecentSearchMapper
import app.mapper.NextRepaymentMapper
import app.mapper.ProductOfferMapper
import app.mapper.ServiceVersionMapper
import app.data.mapper.FaqQuestionConverter
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import store.Toggle

/**
 * Nothing here runs until Koin loads the module and a binding is first requested. That lets the
 * mapper definitions and the "RealmCoroutineDispatcher" definition live in other modules, as long
 * as those are loaded too.
 */
val appModule: Module = module {

    // single<TransactionDataSource> registers only the interface type. Asking Koin for
    // NextRepaymentRepository itself would fail to resolve. The
    // "RealmCoroutineDispatcher" qualifier must match exactly the name its dispatcher is declared
    // under, or creation throws.
    single<TransactionDataSource> { NextRepaymentRepository("id", NextRepaymentDTO::class.java, get<NextRepaymentMapper>(), get(named("RealmCoroutineDispatcher"))) }
    // Each single registers the interface type. Each get() is resolved by the constructor
    // parameter's type when the instance is first built, so a missing definition fails at that
    // moment, not at startup.
    single<AgreementRepository> { AgreementDefinition(it) as AgreementRepository }
    // Definition-backed bindings pass the lambda's parameter holder `it` straight through. Because
    // each binding is a single, only the parameters given on the first lookup reach the
    // constructor, and later lookups get the cached instance whatever they pass. The `as` cast is
    // checked at runtime, so a definition that does not implement the interface throws
    // ClassCastException on first resolution.
    single<AvatarSource> { CustomerAvatarDefinition(it) as AvatarSource }
    single<CustomerSettingsRepository> { CustomerSettingsDefinition(it) as CustomerSettingsRepository }
    single<AuthorizationStore> { AuthorizationDefinition(it) as AuthorizationStore }
    // Realm-backed bindings share one argument shape: a leading string that varies per DTO (here
    // "customerId"), the DTO class, a mapper requested by its exact concrete type, and the
    // dispatcher looked up by name. Consumers must request AddressRepository, not
    // CustomerAddressRepository.
    single<AddressRepository> { CustomerAddressRepository("customerId", CustomerAddressDTO::class.java, get<CustomerAddressMapper>(), get(named("RealmCoroutineDispatcher"))) }
    single<AgreementRepository2> { CustomerAccountRealmRepository("id", CustomerAccountDTO::class.java, get<CustomerAccountMapper>(), get(named("RealmCoroutineDispatcher"))) }
    single<AccountStore> { AccountActivityRepository("id", AccountActivityDTO::class.java, get<AccountActivityMapper>(), get(named("RealmCoroutineDispatcher"))) }
    single<AccountDataSource> { AccountTimelinePaginationRepository("accountId", AccountTimelinePaginationDTO::class.java, get<AccountTimelinePaginationMapper>(), get(named("RealmCoroutineDispatcher"))) }
    single<CustomerAccountDataSource> { RecentSearchDefinition(it) as CustomerAccountDataSource }
    single<AccountActivityDataSource> { CustomerDefinition(it) as AccountActivityDataSource }
    single<NextRepaymentDataSource> { DirectDebitRepository("customerId", DirectDebitDTO::class.java, get<DirectDebitMapper>(), get(named("RealmCoroutineDispatcher"))) }
    single<CardDataSource> { AdditionalCardholderDefinition(it) as CardDataSource }
    single<AccountTimelineDataSource> { AsdaProfileDefinition(it) as AccountTimelineDataSource }
    // The key is fully qualified because the simple name CreditCardRepository is taken by the
    // imported app.repository implementation. Injection sites must ask for
    // datasource.CreditCardRepository to reach this binding.
    single<datasource.CreditCardRepository> { CreditCardRepository("id", CreditCardDTO::class.java, get<CreditCardMapper>(), get(named("RealmCoroutineDispatcher"))) }
    single<ServiceDataSource> { ServiceVersionRepository("name", ServiceVersionDTO::class.java, get<ServiceVersionMapper>(), get(named("RealmCoroutineDispatcher"))) }
    single<FaqRepository> { FaqRealmRepository("question", FAQQuestionDTO::class.java, get<FaqQuestionConverter>(), get(named("RealmCoroutineDispatcher"))) }
    single<FaqSearchDataSource> { FaqRecentSearchRepository("id", FAQRecentSearchDTO::class.java, get<FaqRecentSearchMapper>(), get(named("RealmCoroutineDispatcher"))) }
    single<OfferDataSource> { ProductOfferRepository("id", ProductOfferDTO::class.java, get<ProductOfferMapper>(), get(named("RealmCoroutineDispatcher"))) }
    // These types are written fully qualified rather than imported. The binding is keyed on
    // CustomerAddressDataSource but built from the account-transaction repository, DTO and mapper,
    // with "uniqueId" as its leading string.
    single<datasource.CustomerAddressDataSource> { app.repository.AccountTransactionRepository("uniqueId", jaja.co.uk.data.repositories.dto.AccountTransactionDTO::class.java, get<app.mapper.AccountTransactionMapper>(), get(named("RealmCoroutineDispatcher"))) }
    single<BannerRepository> { LicenseDefinition(it) as BannerRepository }
    single<FaqRecentSearchDataSource> { StatementDefinition(it) as FaqRecentSearchDataSource }
    single<PaymentDataSource> { StoredActionMessageDefinition(it) as PaymentDataSource }
    single<GooglePayConfigStore> { GooglePayConfigurationDefinition(it) as GooglePayConfigStore }
    // The lambda must return a Toggle, so this cast compiles only if VerificationPreferences is a
    // Toggle subtype. The binding is keyed on Toggle alone, so a lookup for
    // VerificationPreferences does not find it.
    single<Toggle> { IdAndVersionDataSourceDefinition(it) as VerificationPreferences }
    // No type argument is given, so the key is inferred from the cast result, ActivityTracker.
    // Dropping the cast would register the definition's own class as the key instead.
    single { IdAndVersionDefinition(it) as ActivityTracker }
}
