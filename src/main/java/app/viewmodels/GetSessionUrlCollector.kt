/*
 * Polls an ID&V session through the view model's repository and passes one resulting
 * SessionUrlState to the caller's flow. Each polled status becomes a completed session. Collection
 * stops at the first item, and failures are logged and mapped by exception type to a
 * completed-for-review state or an error.
 */
package app.viewmodels

import app.license.IdvSessionVerificationResult as IdvSessionStatus
import app.verify.IdvGetSessionPollingSuspendFunction
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException as ApiErrorType
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import jaja.co.uk.util.logging.Logger
import app.viewmodels.RepositoryViewModel as IdvWaitingForResultsViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetSessionUrlCollector(private val viewModel: IdvWaitingForResultsViewModel) {

    /**
     * Emits once: first() cancels the polling after the first status or caught error, so later
     * updates from the polling function are never forwarded.
     */
    suspend fun collect(collector: FlowCollector<SessionUrlState>) {
        collector.emit(
            channelFlow<IdvSessionStatus> {
                IdvGetSessionPollingSuspendFunction(viewModel.repository).execute(this)
            }
                .map<IdvSessionStatus, SessionUrlState> { SessionUrlState.SessionComplete(it.status) }
                .catch<SessionUrlState> { throwable ->
                    emit(handleError(throwable))
                }
                .first()
        )
    }

    private fun handleError(throwable: Throwable): SessionUrlState {
        Logger.errorWithCause("Error collecting flow ", throwable)
        return throwable.toSessionState()
    }

    /**
     * Cancellation counts as a finished session sent to REVIEW, not as a failure; an APIException
     * is decided by its type, and any other throwable becomes Error.
     */
    private fun Throwable.toSessionState(): SessionUrlState = when (this) {
        is CancellationException -> {
            Logger.info("ID&V polling canceled")
            SessionUrlState.SessionComplete(IdvSessionVerificationStatusResult.REVIEW)
        }
        is APIException -> type.toSessionState(this)
        else -> {
            Logger.errorWithCause("ID&V polling unexpected exception", this)
            SessionUrlState.Error(this)
        }
    }

    /**
     * Only HTTP failures become Error; every other API error type ends the session with REVIEW.
     */
    private fun ApiErrorType.toSessionState(throwable: Throwable): SessionUrlState = when (this) {
        is ApiErrorType.HttpException -> {
            Logger.info("ID&V polling HTTPException: $httpCode")
            SessionUrlState.Error(throwable)
        }
        else -> {
            Logger.info("ID&V polling APIException without error code")
            SessionUrlState.SessionComplete(IdvSessionVerificationStatusResult.REVIEW)
        }
    }
}
