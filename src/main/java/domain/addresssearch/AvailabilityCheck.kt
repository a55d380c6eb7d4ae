package domain.addresssearch

/** Whether the address look-up service answers. */
interface AvailabilityCheck {
    suspend fun isAvailable(): Boolean
}
