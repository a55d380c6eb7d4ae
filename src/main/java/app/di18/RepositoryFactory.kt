/*
 * Builds a TimelineRepositoryImpl from the DAO, the dispatchers and three mappers in the Koin
 * scope, so each of them must already be registered there. ReportMapper fills the
 * transactionMapper slot and ProfileMapper fills the activityMapper slot.
 */
package app.di18

import dispatchers.DispatcherProvider
import app.mapping3.HeaderMapper
import app.mapping3.ProfileMapper
import app.mapping3.ReportMapper
import app.timeline.repository.TimelineRepositoryImpl
import app.timeline4.TimelineDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RepositoryFactory = { scope: Scope, _: ParametersHolder ->
    TimelineRepositoryImpl(
        timelineDao = scope.get<TimelineDao>(),
        dispatchers = scope.get<DispatcherProvider>(),
        headerMapper = scope.get<HeaderMapper>(),
        transactionMapper = scope.get<ReportMapper>(),
        activityMapper = scope.get<ProfileMapper>()
    )
}
