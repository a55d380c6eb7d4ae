/*
 * Builds the RealmRepository from the AppDatabase and AnalyticsTracker resolved in the calling
 * Koin scope and ignores the parameters holder. AppModuleDefinition registers it as the singleton
 * for the LocalDataRepository type.
 */
package di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import analytics.AnalyticsTracker
import app.data.RealmRepository
import jaja.co.uk.data.database.room.AppDatabase

object AppDatabaseModuleFactory : (Scope, ParametersHolder) -> RealmRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): RealmRepository {
        return RealmRepository(
            scope.get<AppDatabase>() as AppDatabase,
            scope.get<AnalyticsTracker>() as AnalyticsTracker
        )
    }
}
