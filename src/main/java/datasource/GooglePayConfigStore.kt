/*
 * Reads the first stored Google Pay configuration and saves one, through the Store's getFirst and
 * save.
 */
package datasource

import app.account.model.GooglePayConfiguration
import store.Store

/**
 * The stored Google Pay configuration.
 */
interface GooglePayConfigStore : Store<GooglePayConfiguration, String> {
    suspend fun getConfiguration(): GooglePayConfiguration? = getFirst()

    fun saveConfiguration(configuration: GooglePayConfiguration) = save(configuration)
}
