package app.repositories

import analytics.AnalyticsTracker

/** The ID&V error screen's analytics: the tracker its events go to. */
class PageRepository(val tracker: AnalyticsTracker)
