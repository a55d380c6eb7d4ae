package app.home2

import app.domain.timeline.FetchTimelineDataUseCase
import kotlinx.coroutines.CancellationException
import result.Result

/** Fetches the timeline into the local store once; the outcome as a [Result]. */
suspend fun FetchTimelineDataUseCase.withoutFlush(): Result<Unit> =
    try {
        execute().collect {}
        Result.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(error = e, message = e.message)
    }
