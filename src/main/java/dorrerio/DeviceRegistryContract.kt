package dorrerio

/** The remote feature-flag client: fetches the flags, answers per flag name and reports updates. */
interface DeviceRegistryContract {
    fun addFlagsUpdateListener(listener: FlagsUpdateListener)

    suspend fun fetchFlags()

    fun isEnabled(name: String): Boolean

    /** Drops the client, so the next fetch builds a new one for the next customer. */
    fun clear()

    fun interface FlagsUpdateListener {
        fun onFlagsUpdated()
    }
}
