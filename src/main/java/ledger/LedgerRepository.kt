package ledger

import analytics.AnalyticsTracker

/** Hands the cashback-transfer screens the analytics tracker. */
class LedgerRepository(val tracker: AnalyticsTracker)
