/*
 * Requests the latest versions for a list of services, turning each ServiceVersion into the API
 * form with toService before sending.
 */
package app.api.impl

import app.network.service.ServiceVersionApi
import app.version.ServiceVersion

internal class FetchLastVersionsCall(
    private val api: ServiceVersionApi,
    private val versions: List<ServiceVersion>,
    private val clientId: String
) {
    /**
     * The version string "v2.0" is fixed here and is sent, along with the client id, on every
     * request.
     */
    suspend fun run() =
        api.getServiceVersions(
            versions.map { it.toService() },
            "v2.0",
            clientId
        )
}
