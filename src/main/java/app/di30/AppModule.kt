package app.di30

import datasource.AccountActivityDataSource
import datasource.AccountDataSource
import datasource.AccountStore
import datasource.AccountTimelineDataSource
import datasource.AddressRepository
import datasource.AgreementRepository
import datasource.AgreementRepository2
import datasource.AvatarSource
import datasource.BannerRepository
import datasource.CardDataSource
import datasource.CustomerAccountDataSource
import datasource.CustomerAddressDataSource
import datasource.CustomerSettingsRepository
import datasource.DirectDebitDataSource
import datasource.FaqRepository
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
import app.repository.AccountTransactionRepositoryImpl
import repository.CreditCardRepository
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
import jaja.co.uk.data.repositories.dto.AccountTransactionDTO
import jaja.co.uk.data.repositories.dto.CreditCardDTO
import jaja.co.uk.data.repositories.dto.CustomerAccountDTO
import jaja.co.uk.data.repositories.dto.CustomerAddressDTO
import jaja.co.uk.data.repositories.dto.DirectDebitDTO
import jaja.co.uk.data.repositories.dto.FAQQuestionDTO
import jaja.co.uk.data.repositories.dto.FAQRecentSearchDTO
import jaja.co.uk.data.repositories.dto.NextRepaymentDTO
import jaja.co.uk.data.repositories.dto.ProductOfferDTO
import jaja.co.uk.data.repositories.dto.ServiceVersionDTO
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import store.Toggle

/**
 * Koin runs these definitions lazily, so their order here does not matter. Each single is built on
 * its first request and that same instance is shared afterwards.
 */
val appModule: Module = module {

    // single<TransactionDataSource> registers only the interface type. Asking Koin for
    // AccountTransactionRepositoryImpl itself would fail to resolve. The
    // "RealmCoroutineDispatcher" qualifier must match exactly the name its dispatcher is declared
    // under, or creation throws.
    single<TransactionDataSource> { AccountTransactionRepositoryImpl("uniqueId", AccountTransactionDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    // Plain single registers the concrete class. Each get() is resolved by the constructor
    // parameter's type when the instance is first built, so a missing definition fails at that
    // moment, not at startup.
    single { AgreementRepository(get(), get(), get(), get()) }
    single { AvatarSource(get(), get(),  get()) }
    single { CustomerSettingsRepository(get(), get(),  get()) }
    single { AuthorizationStore(get(), get(),  get(), get()) }
    single { AddressRepository(get(), get(), get(), get()) }
    single { AgreementRepository2(get(), get(), get(), get()) }
    single { AccountStore(get(), get(), get(), get()) }
    single { AccountDataSource(get(), get(), get(), get()) }
    // Like line 60, each Realm-backed binding passes a field-name string, its DTO class, one
    // resolved dependency and the shared named dispatcher. All of them are exposed only through
    // the interface named in angle brackets.
    single<CustomerAddressDataSource> { CustomerAddressRepository("customerId", CustomerAddressDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single<CustomerAccountDataSource> { CustomerAccountRealmRepository("id", CustomerAccountDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single<DirectDebitDataSource> { DirectDebitRepository("customerId", DirectDebitDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single<AccountActivityDataSource> { AccountActivityRepository("id", AccountActivityDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single<AccountTimelineDataSource> { AccountTimelinePaginationRepository("accountId", AccountTimelinePaginationDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single<CardDataSource> { CreditCardRepository("id", CreditCardDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single<ServiceDataSource> { ServiceVersionRepository("name", ServiceVersionDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single<FaqRepository> { FaqRealmRepository("question", FAQQuestionDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single<FaqRecentSearchDataSource> { FaqRecentSearchRepository("id", FAQRecentSearchDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single<OfferDataSource> { ProductOfferRepository("id", ProductOfferDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single<NextRepaymentDataSource> { NextRepaymentRepository("id", NextRepaymentDTO::class.java, get(), get(named("RealmCoroutineDispatcher"))) }
    single { FaqSearchDataSource(get(), get(), get(), get()) }
    single { BannerRepository(get(), get(), get(), get()) }
    single { PaymentDataSource(get(), get(), get(), get()) }
    single { GooglePayConfigStore(get(), get(), get(), get()) }
    // Toggle and ActivityTracker are single instances, so every consumer shares one of each.
    single { Toggle(get()) }
    single { ActivityTracker(get()) }
}
