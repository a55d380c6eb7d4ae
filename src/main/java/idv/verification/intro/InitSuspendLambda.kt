/*
 * Implements the body that startVerification launches: it fetches the current session through the
 * view model's useCase and turns its status into a screen event on the view model's eventFlow.
 * Statuses that either still have a usable link or must not offer one are emitted directly.
 * EXPIRED and ABANDONED, and a 404 from the fetch, hand over to createSessionAndEmitUrl to open a
 * new session. Failures other than cancellation end as Result.Error with code 3.
 */
package idv.verification.intro

import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException.HttpException
import jaja.co.uk.domain.api.exceptions.ApiException.NoConnection
import jaja.co.uk.domain.api.exceptions.ApiException.Unauthorized
import jaja.co.uk.domain.api.exceptions.ApiException.Unexpected
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import idvstate.IdvVerificationState as IdvIntroductionScreenEventModel
import app.verify.IdvGetSessionSuspendFunction
import result.Result

class InitSuspendLambda(
    val viewModel: IdvVerificationIntroductionViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val getSession = IdvGetSessionSuspendFunction(viewModel.useCase)
            // map is used for its side effect of emitting; the collect() below is what runs the
            // fetch, so removing it would emit nothing.
            flow(getSession).map {
                when (it.status) {
                    IdvSessionVerificationStatusResult.CREATED -> viewModel.eventFlow.emit(
                        Result.Success(
                            IdvIntroductionScreenEventModel(
                                url = it.hyperLink,
                                result = it
                            )
                        )
                    )
                    // RESUBMISSION_REQUESTED and DECLINED are sent with an empty url, while
                    // CREATED, REVIEW and APPROVED pass the session's hyperLink.
                    IdvSessionVerificationStatusResult.RESUBMISSION_REQUESTED -> viewModel.eventFlow.emit(
                        Result.Success(
                            IdvIntroductionScreenEventModel(
                                url = "",
                                result = it
                            )
                        )
                    )
                    IdvSessionVerificationStatusResult.REVIEW -> viewModel.eventFlow.emit(
                        Result.Success(
                            IdvIntroductionScreenEventModel(
                                url = it.hyperLink,
                                result = it
                            )
                        )
                    )
                    IdvSessionVerificationStatusResult.APPROVED -> viewModel.eventFlow.emit(
                        Result.Success(
                            IdvIntroductionScreenEventModel(
                                url = it.hyperLink,
                                result = it
                            )
                        )
                    )
                    IdvSessionVerificationStatusResult.DECLINED -> viewModel.eventFlow.emit(
                        Result.Success(
                            IdvIntroductionScreenEventModel(
                                url = "",
                                result = it
                            )
                        )
                    )
                    // Both statuses pass the old result on, so the event shows the prior status
                    // together with the newly created session's link.
                    IdvSessionVerificationStatusResult.EXPIRED -> viewModel.createSessionAndEmitUrl(it)
                    IdvSessionVerificationStatusResult.ABANDONED -> viewModel.createSessionAndEmitUrl(it)

                }
            }.collect()
        } catch(e: Throwable) {
            // Must stay first: without it, a cancelled coroutine would be reported as error 3.
            if (e is CancellationException) throw e
            // Only an APIException has a type; any other throwable leaves typedEx null and is
            // emitted as error 3 with the throwable itself as the cause.
            val exception = e as? APIException
            when (val typedEx = exception?.type) {
                is HttpException -> {
                    // No session yet: start a new one
                    if (typedEx.httpCode == 404) {
                        // Passing null makes the new session be reported as CREATED;
                        // createSessionAndEmitUrl catches its own failures, so an error there is
                        // emitted by it rather than rethrown here.
                        viewModel.createSessionAndEmitUrl(null)
                    } else {
                        // Every other code is emitted as error 3.
                        viewModel.eventFlow.emit(Result.Error(3, null, exception))
                    }
                }
                is NoConnection, is Unauthorized, is Unexpected, null -> {
                    viewModel.eventFlow.emit(Result.Error(3, null, exception ?: e))
                }
            }

        }
    }
}
