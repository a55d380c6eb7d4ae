/*
 * Reads and updates the stored Google Pay prompt configuration. Each setter loads the current
 * configuration, or a default when none is stored, and changes one field via copy. It then saves
 * the whole object back, so the other field keeps its value.
 */
package app.googlepay2

import app.account.model.GooglePayConfiguration
import java.util.Date
import java.util.UUID
import datasource.GooglePayConfigStore

class GooglePayConfigurationService(
    private val configStore: GooglePayConfigStore
) {
    // Falls back to a fresh configuration with a random state when none is stored
    suspend fun getGooglePayConfiguration(): GooglePayConfiguration {
        // The default is not saved here, so each read of an empty store gets a new random id until
        // a setter saves one.
        return configStore.getConfiguration() ?: GooglePayConfiguration(
            id = UUID.randomUUID().toString(),
            googlePayPromptDisplayDate = null,
            hasSeenGooglePayReminderPrompt = false
        )
    }

    /**
     * Passing null clears the stored date.
     */
    suspend fun setGooglePayPromptDisplayDate(date: Date?) {
        val config = getGooglePayConfiguration().copy(googlePayPromptDisplayDate = date)
        configStore.saveConfiguration(config)
    }

    suspend fun setHasSeenGooglePayReminderPrompt(hasSeenGooglePayReminderPrompt: Boolean) {
        val config = getGooglePayConfiguration().copy(hasSeenGooglePayReminderPrompt = hasSeenGooglePayReminderPrompt)
        configStore.saveConfiguration(config)
    }
}
