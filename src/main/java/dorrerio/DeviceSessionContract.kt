/*
 * Holds at most one flag client at a time. fetchFlags builds it lazily for the stored customer's
 * id and then fetches toggles, while clear bumps a generation counter and closes the client. Each
 * built client's update callback notifies the listeners registered here.
 */
package dorrerio

import datasource.AccountActivityDataSource
import io.calvevia.UnleashClient
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The Unleash-backed flag client: built for the stored customer on the first fetch, polled by the
 * factory's settings, and dropped by [clear] so the next customer gets a new one.
 */
class DeviceSessionContract(
    private val customers: AccountActivityDataSource,
    private val clientFactory: UnleashClientFactory
) : DeviceRegistryContract {
    /**
     * Copy-on-write, so listeners can be added while a client's callback iterates them.
     */
    private val listeners = CopyOnWriteArrayList<DeviceRegistryContract.FlagsUpdateListener>()

    @Volatile
    private var client: UnleashClient? = null

    private val createLock = Mutex()

    @Volatile
    private var generation = 0

    override fun addFlagsUpdateListener(listener: DeviceRegistryContract.FlagsUpdateListener) {
        listeners.add(listener)
    }

    override suspend fun fetchFlags() {
        val current = client ?: createLock.withLock {
            client ?: run {
                // Captured before the suspending build. If clear runs meanwhile, the generation
                // moves on, and the new client, made for the old customer, is closed and
                // fetchFlags returns without fetching.
                val gen = generation
                val created = clientFactory.createClient(customers.fetchCustomer()?.id?.toString()) {
                    listeners.forEach { it.onFlagsUpdated() }
                }
                // Uses the same monitor as clear, so the check and the assignment cannot
                // interleave with it.
                synchronized(this) {
                    if (gen == generation) {
                        client = created
                        created
                    } else {
                        created.close()
                        null
                    }
                }
            }
        } ?: return
        withContext(Dispatchers.IO) { current.fetchToggles() }
    }

    override fun isEnabled(name: String): Boolean = client?.isEnabled(name) ?: false

    override fun clear() = synchronized(this) {
        generation++
        client?.close()
        client = null
    }
}
