package jaja.co.uk.data.database.room

import app.actions3.z_2
import app.timeline4.TimelineDao

/**
 * Implementations return one shared TimelineDao; AppDatabase_Impl creates it on first use and then
 * reuses it.
 */
abstract class AppDatabase : z_2() {
    abstract fun getTimelineDao() : TimelineDao
}
