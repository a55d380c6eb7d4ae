/*
 * Wires the storage layer in Koin: one shared database, one shared timeline DAO taken from it, and
 * a new repository on every PendingTransactionSaver request.
 */
package app.di18

import app.timeline4.TimelineDao
import domain.PendingTransactionSaver
import jaja.co.uk.data.database.room.AppDatabase
import org.koin.dsl.module

object DatabaseModules {

    val DatabaseModule = module {
        single<AppDatabase> { DatabaseFactory(this, it) }
        single<TimelineDao> { DaoProvider(this, it) }
        factory<PendingTransactionSaver> { RepositoryFactory(this, it) }
    }
}
