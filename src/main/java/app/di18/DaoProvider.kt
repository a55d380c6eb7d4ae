/*
 * Resolves the AppDatabase from the Koin scope and returns its timeline DAO, ignoring any
 * parameters.
 */
package app.di18

import jaja.co.uk.data.database.room.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DaoProvider = { scope: Scope, parametersHolder: ParametersHolder ->
    val database = scope.get<AppDatabase>()
    database.getTimelineDao()
}
