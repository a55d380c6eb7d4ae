/*
 * Registers Koin factories, so each ContactService or ContactStore request builds a new object
 * through the lambdas below.
 */
package app.di19

import app.contact.ContactService
import app.contact.ContactStore
import org.koin.core.module.Module
import org.koin.dsl.module

val PaymentsModule: Module = module {
    factory<ContactService>(definition = PaymentsServiceFactory.instance)
    factory<ContactStore>(definition = RepositoryFactory.instance)
}
