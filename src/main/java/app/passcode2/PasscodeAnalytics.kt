/*
 * Describes an analytics event named "passcode" for the RudderStack destination, with the journey
 * name as its only property; equality and hashing use only the journey.
 */
package app.passcode2

import analytics.AnalyticsEvent2

class PasscodeAnalytics(val journey: LoginFlowType) :
    AnalyticsEvent2 {

    override fun destination(): AnalyticsEvent2.AnalyticsDestination =
        AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK

    override fun name() = "passcode"

    override fun properties(): Map<String, Any> {
        return mutableMapOf("journey" to journey.journeyName())
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PasscodeAnalytics) return false
        // Compares by reference, so two events are equal only when they hold the same journey
        // instance.
        return this.journey === other.journey
    }

    override fun hashCode(): Int {
        return journey.hashCode()
    }
}
