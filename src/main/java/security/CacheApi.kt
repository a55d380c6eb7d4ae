package security

/** Tells whether the device is rooted; the start-up gate blocks a rooted device. */
interface CacheApi {
    fun isRooted(): Boolean
}
