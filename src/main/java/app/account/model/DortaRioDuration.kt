/*
 * Reads two typed values from the map, keyed by property name.
 */
package app.account.model

data class DortaRioDuration(
    private val map: Map<String, Any?>,
)  {

    val formattedLockTime: String by map

    val expiryInSeconds: Long by map
}
