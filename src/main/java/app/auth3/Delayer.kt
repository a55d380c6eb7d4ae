package app.auth3

import customer.CustomerProfile

/**
 * The customer's profile from the back end: details, addresses, accounts, agreements, avatars and
 * additional cardholders.
 */
interface Delayer {
    suspend fun delay(customerId: Long): CustomerProfile
}
