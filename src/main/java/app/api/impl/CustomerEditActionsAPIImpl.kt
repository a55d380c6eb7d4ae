/*
 * Fetches the customer's edit actions by running OnboardingAuthApi.getUserActionLimits through the
 * executor and returns its reply as CustomerEditActions.
 */
package app.api.impl

import app.auth3.CustomerEditActionsRepository
import dispatch.AsyncRunner
import app.network.service.OnboardingAuthApi
import jaja.co.uk.domain.entity.CustomerEditActions

class CustomerEditActionsAPIImpl(
    val customerApi: OnboardingAuthApi,
    val executor: AsyncRunner
) : CustomerEditActionsRepository {

    override suspend fun fetchCustomerActions(): CustomerEditActions {
        return executor.execute { customerApi.getUserActionLimits() }
    }
}
