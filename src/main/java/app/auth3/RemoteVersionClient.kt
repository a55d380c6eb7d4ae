package app.auth3

import app.version.ServiceVersion

/**
 * Asks the back end for the current version and status of the services the app needs.
 */
interface RemoteVersionClient {
    suspend fun fetch(versions: List<ServiceVersion>): List<ServiceVersion>
}
