package app.repositories

import analytics.AnalyticsTracker

/** The ID&V prompt's analytics: the tracker its events go to. */
class SettingsRepository(val tracker: AnalyticsTracker)
