/*
 * Holds an optional transactionId, rebuilt from a Bundle's "transactionId" string, null if absent.
 */
package app.search4

data class SmartSearchActivityArgs(
    val transactionId: String? = null
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle) = SmartSearchActivityArgs(bundle.getString("transactionId"))
    }
}
