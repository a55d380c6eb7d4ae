/*
 * Holds per-id Google Pay prompt state; hasPromptDate is computed once at construction and is true
 * only when a display date exists.
 */
package app.account.model

import java.util.Date

data class GooglePayConfiguration(

    val id: String,

    val googlePayPromptDisplayDate: Date?,

    val hasSeenGooglePayReminderPrompt: Boolean

) {
    val hasPromptDate: Boolean = googlePayPromptDisplayDate != null
}
