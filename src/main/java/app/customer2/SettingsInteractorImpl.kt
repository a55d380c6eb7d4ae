/*
 * Reads and edits the single customer settings record. Reads fall back to default Values when no
 * record exists, and updates run on the IO dispatcher.
 */
package app.customer2

import app.customer.CustomerSettingsRepository
import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import datasource.CustomerSettingsRepository as CustomerSettingsDataSource
import dispatchers.DispatcherProvider

class SettingsInteractorImpl(
    private val settingsRepository: CustomerSettingsDataSource,
    private val dispatchers: DispatcherProvider,
) : CustomerSettingsRepository {

    // The settings are stored as a single record under the key 1.
    override fun getSettingsStore() = settingsRepository.createQuery(1L).map { settings ->
        settings?.values ?: CustomerSettings.Values()
    }

    /**
     * The edit lambda changes the loaded Values in place, and then the whole record is saved. A
     * first update therefore creates the record from the defaults.
     */
    override suspend fun updateSettings(edit: (CustomerSettings.Values) -> Unit) = withContext(dispatchers.io()) {
        val settings = getSettingsOrDefault()
        edit(settings.values)
        settingsRepository.save(settings)
    }

    private suspend fun getSettingsOrDefault() =
        settingsRepository.get(1L) ?: CustomerSettings(1L, CustomerSettings.Values())
}
