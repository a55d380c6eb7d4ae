package datasource

import customer.AdditionalCardholder
import store.Store

/**
 * The stored additional cardholders.
 */
interface CardDataSource : Store<AdditionalCardholder, Long>
