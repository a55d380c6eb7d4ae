package datasource

import customer.CustomerAddress
import store.Store

/**
 * The stored customer addresses.
 */
interface AddressRepository : Store<CustomerAddress, Long>
