package app.auth3

import jaja.co.uk.domain.entity.CustomerEditActions

/**
 * What the customer may change now, as the back end reports it.
 */
interface CustomerEditActionsRepository {
    suspend fun fetchCustomerActions(): CustomerEditActions
}
