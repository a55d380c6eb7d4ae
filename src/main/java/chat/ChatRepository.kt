package chat

import analytics.AnalyticsTracker

/**
 * Holds the analytics tracker that the cashback and rewards screens report their taps to.
 */
class ChatRepository(val analytics: AnalyticsTracker)
