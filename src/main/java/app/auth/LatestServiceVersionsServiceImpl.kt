/*
 * Refreshes service versions by sending the locally provided list to the remote client, checking
 * that the reply has as many entries, copying each local required flag by name onto the remote
 * entries, and storing them. Lookups check an in-memory cache and then the data source. Each
 * refresh empties the cache so that later lookups reload from the data source.
 */
package app.auth

import datasource.ServiceDataSource
import app.lookup.ListSearchSource
import app.lookup.ValueProvider
import app.auth3.RemoteVersionClient
import app.version.ServiceVersion

class LatestServiceVersionsServiceImpl(val serviceDataSource: ServiceDataSource,
                                       val valueProvider: ValueProvider,
                                       remoteVersionClient: Lazy<RemoteVersionClient>) : ListSearchSource {
    // Resolved on first use: the versions client's own interceptor reads this source.
    val remoteVersionClient by remoteVersionClient
    val versionCache = HashMap<String, ServiceVersion>()

    override suspend fun fetchAll(): List<ServiceVersion> {

        @Suppress("UNCHECKED_CAST")
        val localVersions = valueProvider.getValue() as List<ServiceVersion>
        val remoteVersions = remoteVersionClient.fetch(localVersions)

        // Only the counts are compared; names are not checked to be the same set.
        if (remoteVersions.size != localVersions.size) {
            throw IllegalStateException("Remote versions size should match local versions size")
        }

        // Example: local auth is required=true and cards has required=null, so requiredKeys is
        // ["auth"] and remote cards gets false.
        val requiredKeys = localVersions.filter {
            // required is nullable, so null counts as not required.
            it.required == true
        }.map {
            it.name
        }

        val services = mutableListOf<ServiceVersion>()

        // Carry the required flag over from the local versions
        remoteVersions
            .forEach {
                it.required = requiredKeys.contains(it.name)
                services.add(it)
            }

        // Runs after the loop, so the stored entries already carry the copied flags; services
        // holds these same objects.
        serviceDataSource.insertAll(remoteVersions)

        versionCache.clear()
        return services
    }

    override suspend fun lookup(key: String): ServiceVersion? {
        val service = versionCache.get(key)
        if (service != null) {
            return service
        }

        // A null result is not cached, so every lookup of an unknown key goes to the data source.
        val serviceVersion = serviceDataSource.get(key)
        if (serviceVersion != null) {
            versionCache[key] = serviceVersion
        }

        return serviceVersion
    }
}
