package app.di.factories

import org.koin.dsl.module

/**
 * Factory definitions.
 * Each call to `get<T>()` produces a *new* instance.
 */
val FactoryModule = module {

    // Each object acts as the definition function. Koin infers the bound type from its return
    // type.
    factory(definition = PaymentHolderFactory)
    factory(definition = SettingsHolderFactory)
    factory(definition = BillingHolderFactory)
    factory(definition = ContactHolderFactory)
    factory(definition = AccountHolderFactory)

    factory(definition = FetchTimelineDataFactory)
    factory(definition = DependencyBundleFactory)
}
