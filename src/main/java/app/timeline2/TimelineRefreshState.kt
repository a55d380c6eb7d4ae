package app.timeline2

/**
 * One state of a timeline refresh: whether the loader is shown, whether it still runs and whether
 * it failed.
 */
data class TimelineRefreshState(
    val showLoader: Boolean,
    val refreshing: Boolean,
    val hasError: Boolean
)
