package app.data

import analytics.AnalyticsTracker
import app.repository.LocalDataRepository
import jaja.co.uk.data.database.room.AppDatabase

/** Serves LocalDataRepository lookups over the Room database and the analytics tracker. */
class RealmRepository(
    val database: AppDatabase,
    val tracker: AnalyticsTracker
) : LocalDataRepository
