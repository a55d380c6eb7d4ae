package app.analytics4

import android.app.Application
import app.profile.ProfileSourceAlt
import app.session.AuthRepository
import app.session.Clock

/**
 * Product analytics set up by the Application: for a customer with a stored session, who the events
 * belong to. The bound [Clock] is the customer-id source (AuthorizationTokenProvider), which throws
 * without a session.
 */
class RudderEventTracker(
    private val appStateSource: AuthRepository,
    private val clock: Clock,
    private val userProfileStore: UserProfileStore
) : ProfileSourceAlt {
    override fun initialize(application: Application) {
        appStateSource.getAuthorization()?.let { userProfileStore.userId = clock.now().toString() }
    }
}
