package injection

import app.addresssearch.AddressSearchAvailability
import app.addresssearch.AuthGatewayUseCaseImpl
import org.koin.dsl.module
import usecase.AddressSearch
import usecase.AuthGatewayUseCase

val clientModule = module {
    // Factory scope builds a new instance on each injection; get() resolves its dependency from
    // the Koin graph.
    factory<AddressSearch> { AddressSearchAvailability(get()) }
    factory<AuthGatewayUseCase> { AuthGatewayUseCaseImpl(get()) }
}
