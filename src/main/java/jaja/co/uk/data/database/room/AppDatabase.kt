/*
 * Room database base class that exposes only the timeline DAO accessor.
 */
package jaja.co.uk.data.database.room

import androidx.room.RoomDatabase
import app.timeline4.TimelineDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getTimelineDao() : TimelineDao
}
