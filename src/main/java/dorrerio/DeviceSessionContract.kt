package dorrerio

import datasource.AccountActivityDataSource
import io.calvevia.UnleashClient
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Unleash-backed flag client: built for the stored customer on the first fetch, polled by the
 * factory's settings, and dropped by [clear] so the next customer gets a new one.
 */
class DeviceSessionContract(
    private val customers: AccountActivityDataSource,
    private val clientFactory: UnleashClientFactory
) : DeviceRegistryContract {
    private val listeners = CopyOnWriteArrayList<DeviceRegistryContract.FlagsUpdateListener>()

    @Volatile
    private var client: UnleashClient? = null

    override fun addFlagsUpdateListener(listener: DeviceRegistryContract.FlagsUpdateListener) {
        listeners.add(listener)
    }

    override suspend fun fetchFlags() {
        val current = client ?: clientFactory.createClient(customers.fetchCustomer()?.id?.toString()) {
            listeners.forEach { it.onFlagsUpdated() }
        }.also { client = it }
        withContext(Dispatchers.IO) { current.fetchToggles() }
    }

    override fun isEnabled(name: String): Boolean = client?.isEnabled(name) ?: false

    override fun clear() {
        client?.close()
        client = null
    }
}
