package timing

/**
 * The offset of the device clock to a reference time, in milliseconds (0 while unknown).
 */
interface TimeSource {
    fun elapsedMillis(): Long

    /** Reads the reference time once (epoch millis) and updates the offset. */
    fun fetch(): kotlinx.coroutines.flow.Flow<Long>
}
