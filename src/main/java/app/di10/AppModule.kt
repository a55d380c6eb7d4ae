/*
 * Registers the app's data mappers and converters in a Koin module, each as a single shared
 * instance. Classes that take constructor arguments receive them through get(), which Koin
 * resolves by the parameter's type from the same container.
 */
package app.di10

import app.data.mapper.AgreementConverter
import app.data.mapper.DallaBexConverter
import app.data.mapper.AgreementParamConverter
import app.data.mapper.FaqQuestionConverter
import app.mapper.AccountActivityMapper
import app.mapper.AccountTimelinePaginationMapper
import app.mapper.AccountTransactionMapper
import app.mapper.AdditionalCardholderMapper
import app.mapper.AuthorizationMapper
import app.mapper.AuthorizationTokenMapper
import app.mapper.BankDetailsMapper
import app.mapper.AsdaProfileMapper as ContactProfileMapper
import app.mapper.CreditCardMapper
import app.mapper.CriterionMapper
import app.mapper.CustomerAccountMapper
import app.mapper.CustomerAddressMapper
import app.mapper.CustomerAvatarMapper
import app.mapper.CustomerMapper
import app.mapper.CustomerSettingsMapper
import app.mapper.DirectDebitAmountOptionMapper
import app.mapper.DirectDebitMapper
import app.mapper.FaqRecentSearchMapper
import app.mapper.GooglePayConfigurationMapper
import app.mapper.LicenseMapper
import app.mapper.NextRepaymentMapper
import app.mapper.PhoneNumberMapper
import app.mapper.ProductOfferMapper
import app.mapper.ProductOfferSectionMapper
import app.mapper.RecentSearchMapper
import app.mapper.ServiceVersionMapper
import app.mapper.StatementMapper
import app.mapper.StoredActionMessageMapper
import app.mapping3.HeaderMapper
import app.mapping3.ProfileMapper
import app.mapping3.ReportMapper
import org.koin.dsl.module

/**
 * Koin builds each single lazily on first request, so declaration order does not matter. A get()
 * whose type has no definition fails only when that instance is first resolved.
 */
val appModule = module {

    single { AccountTransactionMapper() }
    single { CriterionMapper() }

    // The get() argument is resolved by the type the constructor expects. That type must be
    // declared in this module or in another module loaded into the same container.
    single { RecentSearchMapper(get()) }
    single { CustomerMapper() }
    single { CustomerAvatarMapper() }
    single { CustomerSettingsMapper(get()) }
    single { AuthorizationMapper(get()) }
    single { StatementMapper() }
    single { CustomerAccountMapper() }
    single { CustomerAddressMapper() }
    // The two get() calls are resolved independently, each by its own parameter's type.
    single { DirectDebitMapper(get(), get()) }
    single { BankDetailsMapper() }
    single { DirectDebitAmountOptionMapper() }
    single { AuthorizationTokenMapper() }

    single { AgreementConverter(get(), get()) }
    single { DallaBexConverter() }
    single { AgreementParamConverter() }

    single { AccountActivityMapper() }
    single { AccountTimelinePaginationMapper() }
    single { CreditCardMapper() }

    single { ServiceVersionMapper() }
    single { FaqQuestionConverter() }
    single { FaqRecentSearchMapper() }
    single { ProductOfferMapper(get()) }
    single { ProductOfferSectionMapper() }
    single { NextRepaymentMapper() }
    single { LicenseMapper() }
    single { StoredActionMessageMapper() }
    single { PhoneNumberMapper() }
    // Registered under the aliased import name, but Koin binds it to the imported class's actual
    // type.
    single { ContactProfileMapper(get()) }
    single { GooglePayConfigurationMapper() }

    single { AdditionalCardholderMapper() }

    single { HeaderMapper() }
    // No constructor call here: the named value itself is returned and registered.
    single { ReportMapper }
    single { ProfileMapper }
}
