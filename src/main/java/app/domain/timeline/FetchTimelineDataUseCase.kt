package app.domain.timeline

/** The name the home screen and its factory give [FetchTimelineDataAndStoreInDatabaseUseCase]. */
typealias FetchTimelineDataUseCase = FetchTimelineDataAndStoreInDatabaseUseCase
