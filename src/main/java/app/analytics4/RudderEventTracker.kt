package app.analytics4

import android.app.Application
import app.profile.ProfileSourceAlt
import app.session.AuthRepository
import app.session.Clock

/**
 * Product analytics set up by the Application: it notes the start time and, for a customer with a
 * stored session, who the events belong to.
 */
class RudderEventTracker(
    private val appStateSource: AuthRepository,
    private val clock: Clock,
    private val userProfileStore: UserProfileStore
) : ProfileSourceAlt {
    override fun initialize(application: Application) {
        userProfileStore.startedAt = clock.now()
        appStateSource.getAuthorization()?.let { userProfileStore.userId = it.customerId.toString() }
    }
}
