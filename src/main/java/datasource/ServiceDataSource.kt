package datasource

import app.version.ServiceVersion
import store.Store

/**
 * The stored service versions.
 */
interface ServiceDataSource : Store<ServiceVersion, String>
