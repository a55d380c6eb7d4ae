package app.di18

import analytics.AnalyticsTracker
import app.mapping3.HeaderMapper
import app.mapping3.ProfileMapper
import app.mapping3.ReportMapper
import app.timeline.repository.TimelineRepositoryImpl
import app.timeline4.TimelineDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a new TimelineRepositoryImpl; each dependency must already be registered in Koin, or
 * scope.get fails.
 */
val RepositoryFactory = { scope: Scope, _: ParametersHolder ->
    TimelineRepositoryImpl(
        timelineDao = scope.get<TimelineDao>(),
        analytics = scope.get<AnalyticsTracker>(),
        headerMapper = scope.get<HeaderMapper>(),
        reportMapper = scope.get<ReportMapper>(),
        profileMapper = scope.get<ProfileMapper>()
    )
}
