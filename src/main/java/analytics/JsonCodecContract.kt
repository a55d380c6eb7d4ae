package analytics

/** Sends an analytics event ([start]) and closes it ([stop]). */
interface JsonCodecContract {
    fun start(event: AnalyticsEvent)

    fun stop(event: AnalyticsEvent)
}
