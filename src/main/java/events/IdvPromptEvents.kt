package events

import analytics.AnalyticsEvent2

/** The "verify your identity" prompt was shown. */
class IdvPromptShownEvent : AnalyticsEvent2 {
    override fun name() = "idv_prompt_shown"

    override fun properties(): Map<String, Any?> = LinkedHashMap()

    override fun destination() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}

/** The customer chose to verify now on the prompt. */
class IdvVerifyNowEvent : AnalyticsEvent2 {
    override fun name() = "idv_prompt_verify_now"

    override fun properties(): Map<String, Any?> = LinkedHashMap()

    override fun destination() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}

/** The customer skipped the prompt (not now, close or back). */
class IdvSkippedEvent : AnalyticsEvent2 {
    override fun name() = "idv_prompt_skipped"

    override fun properties(): Map<String, Any?> = LinkedHashMap()

    override fun destination() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
