package app.api.impl

import app.auth3.RemoteVersionClient
import app.network.service.ServiceVersionApi
import app.version.ServiceVersion
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName

/**
 * A [RemoteVersionClient] implementation that uses a [ServiceVersionApi] to make network requests.
 */
class RequiredServicesApiImpl(
    private val dispatcher: AsyncRunner,
    private val api: ServiceVersionApi,
    private val clientId: String
) : RemoteVersionClient {

    /**
     * The clientId given at construction goes into every request, so callers pass only the
     * services to check.
     */
    override suspend fun fetch(
        versions: List<ServiceVersion>
    ): List<ServiceVersion> = dispatcher.execute {
        FetchLastVersionsCall(api, versions, clientId).run()
    }

    /**
     * Each entry pairs a service name with major and minor numbers, e.g. major 2 and minor 1.
     */
    data class RequiredService(
        @SerializedName("major")
        val major: Int,
        @SerializedName("minor")
        val minor: Int,
        @SerializedName("name")
        val name: String
    )

}

/**
 * The request entry of a service version: its name and the major and minor numbers the app has.
 */
internal fun ServiceVersion.toService() = RequiredServicesApiImpl.RequiredService(major, minor, name)
