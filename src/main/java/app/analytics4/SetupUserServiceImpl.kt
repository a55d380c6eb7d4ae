package app.analytics4

import app.session.AuthRepository
import client.SuspendableAction
import com.braze.IBraze

/**
 * After a log-in, makes the signed-in customer the Braze user (its external id is the customer id
 * after the brand's prefix) and the owner of the analytics profile.
 */
class SetupUserServiceImpl(
    private val activityDataSource: AuthRepository,
    private val attributesRepository: UserProfileStore,
    private val brazeSession: IBraze,
    private val customerIdPrefix: String
) : SuspendableAction {
    override suspend fun run() {
        val customerId = activityDataSource.getAuthorization()?.customerId ?: return
        val userId = customerIdPrefix + customerId
        brazeSession.changeUser(userId)
        attributesRepository.userId = userId
    }
}
