package app.api.impl

import app.concurrent.AsyncRunner
import app.network.service.ServiceVersionApi
import app.repository.RequiredServicesRepository
import be.b_2

/**
 * A [RequiredServicesRepository] implementation that uses a [ServiceVersionApi] to make network requests.
 */
internal class RequiredServicesApiImpl(
    private val dispatcher: AsyncRunner,
    private val api: ServiceVersionApi,
    private val clientId: String
) : RequiredServicesRepository {

    /**
     * The clientId given at construction goes into every request, so callers pass only the
     * services to check.
     */
    override suspend fun validateServices(
        services: List<RequiredService>
    ): ServiceVersionValidation = dispatcher.execute {
        val request = ServiceVersionsRequest(
                clientId = clientId,
                services = services
            )
        api.validate(request)
    }

    /**
     * Each entry pairs a service name with major and minor numbers, e.g. major 2 and minor 1.
     */
    data class RequiredService(
        @b_2("major")
        val major: Int,
        @b_2("minor")
        val minor: Int,
        @b_2("name")
        val name: String
    )

}
