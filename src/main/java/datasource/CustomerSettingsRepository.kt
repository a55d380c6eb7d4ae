package datasource

import jaja.co.uk.domain.entity.CustomerSettings
import store.Store

/**
 * The stored customer settings.
 */
interface CustomerSettingsRepository : Store<CustomerSettings, Long>
