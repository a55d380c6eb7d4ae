package analytics

import analytics.AnalyticsEvent2.AnalyticsDestination
import app.analytics4.UserProfileStore
import com.braze.IBraze
import com.braze.models.outgoing.BrazeProperties
import jaja.co.uk.util.logging.Logger
import org.json.JSONObject

/**
 * Sends each event to the service it names: Braze events as Braze custom events (flushed when the
 * event stops); RudderStack events, whose SDK the build does not have, go to the log with the
 * analytics profile's user.
 */
class AnalyticsBinderService(
    private val braze: IBraze,
    private val profile: UserProfileStore
) : JsonCodecContract {
    override fun start(event: AnalyticsEvent) {
        when (event.destination) {
            AnalyticsDestination.BRAZE -> braze.logCustomEvent(event.name(), BrazeProperties(JSONObject(event.properties)))
            AnalyticsDestination.RUDDERSTACK -> Logger.log("Analytics event ${event.name()} ${event.properties} for ${profile.userId}")
        }
    }

    override fun stop(event: AnalyticsEvent) {
        if (event.destination == AnalyticsDestination.BRAZE) braze.requestImmediateDataFlush()
    }
}
