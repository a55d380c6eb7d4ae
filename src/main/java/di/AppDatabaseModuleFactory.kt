package di

import analytics.AnalyticsTracker
import app.data.RealmRepository
import app.inject.parameter.ParametersHolder
import app.inject.scope.Scope
import jaja.co.uk.data.database.room.AppDatabase

object AppDatabaseModuleFactory : (Scope, ParametersHolder) -> RealmRepository {
    /**
     * Serves LocalDataRepository lookups; both constructor arguments are resolved from the same
     * scope.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): RealmRepository {
        return RealmRepository(
            scope.get(null, AppDatabase::class, null) as AppDatabase,
            scope.get(null, AnalyticsTracker::class, null) as AnalyticsTracker
        )
    }
}
