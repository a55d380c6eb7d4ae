/*
 * Defines a Koin module that binds two interfaces, imported under aliases, to implementations.
 * factory builds a new instance on each request, and get() resolves each constructor argument from
 * the container.
 */
package injection

import app.addresssearch.AddressSearchAvailableInteractorImpl as AddressSearchAvailability
import app.addresssearch.ProfileRemoteSource as AuthGatewayUseCaseImpl
import org.koin.dsl.module
import domain.addresssearch.AvailabilityCheck as AddressSearch
import app.address.AddressSearchSource as AuthGatewayUseCase

val clientModule = module {
    factory<AddressSearch> { AddressSearchAvailability(get()) }
    factory<AuthGatewayUseCase> { AuthGatewayUseCaseImpl(get()) }
}
