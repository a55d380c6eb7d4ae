/*
 * Value object for a shown message; extras default to null and restart to false.
 */
package app.message

import android.os.Bundle

data class DisplayMessage(
    val title: String,
    val body: String,
    val notificationChannelId: Int,
    val extras: Bundle? = null,
    val restartApplicationOnClick: Boolean = false
)
