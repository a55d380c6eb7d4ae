/*
 * Adapts flows for UI state: Result wrapping and a StateFlow shortcut with a fixed sharing policy.
 */
package app.extensions

import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import result.Result
import java.io.Serializable

// Wraps each value in Result.Success, emits Result.Loading first and Result.Error when the flow fails.
fun <T> Flow<T>.asResult(): Flow<Result<T>> {
    // Explicit type arguments widen items to Result<T>, so Loading and Error can share the stream.
    return map<T, Result<T>> {
        Result.Success(it)
    }.onStart { emit(Result.Loading) }
            .catch { Logger.errorWithCause("Error collecting flow ", it); emit(Result.Error(exception = it)) }
}


/**
 * Upstream stays active five seconds after the last subscriber leaves, so short gaps don't restart
 * collection.
 */
fun <T> Flow<T>.stateIn(scope: CoroutineScope, initialValue: T) =
    this.stateIn(scope,
        SharingStarted.WhileSubscribed(5_000),
        initialValue)
