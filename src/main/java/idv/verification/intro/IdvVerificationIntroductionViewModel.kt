/*
 * Runs the introduction step of identity verification in a view model: startVerification launches
 * InitSuspendLambda on viewModelScope through ScopedLauncher. That lambda and
 * createSessionAndEmitUrl both push Result values into eventFlow, which the screen reads through
 * the read-only events. eventFlow is a public MutableSharedFlow with no replay, so an emit waits
 * for the current subscribers, and a value sent while no one is collecting is lost.
 */
package idv.verification.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow

import app.coroutines.ScopedLauncher
import dispatchers.DispatcherProvider
import app.license.IdvSessionVerificationResult
import idvstate.IdvVerificationState as IdvIntroductionScreenEventModel
import app.verify.IdvCreateSessionSuspendFunction
import app.verify.SessionHolder
import app.verify.VerificationHolder
import result.Result

class IdvVerificationIntroductionViewModel(
    val useCase: SessionHolder,
    val statusUseCase: VerificationHolder,
    analyticsTracker: DispatcherProvider
) : ViewModel() {
    /**
     * The constructor's analyticsTracker argument is a DispatcherProvider and is used only as the
     * launcher's dispatcher source.
     */
    val launcher = ScopedLauncher(analyticsTracker)
    val eventFlow: MutableSharedFlow<Result<IdvIntroductionScreenEventModel>> =
        MutableSharedFlow()
    val events: SharedFlow<Result<IdvIntroductionScreenEventModel>> =
        eventFlow.asSharedFlow()

    /**
     * Delegates to the launcher; startVerification passes false for idle.
     */
    fun launchTask(
        scope: CoroutineScope,
        idle: Boolean,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launcher.launch(scope, idle, block)

    // Reads the current session, or starts one, and emits where the verification stands.
    fun startVerification(): Job = launchTask(viewModelScope, false) { InitSuspendLambda(this@IdvVerificationIntroductionViewModel)(this) }

    // Creates a new session; without a known result the session is reported as freshly created.
    suspend fun createSessionAndEmitUrl(verificationResult: IdvSessionVerificationResult?): Unit = try {
        // The create function serves as the flow's builder block, and for each value it emits, a
        // success event carries the new session's hyperLink as the url.
        flow(IdvCreateSessionSuspendFunction(statusUseCase)).collect {

            if (verificationResult == null) {
                val createValue = IdvSessionVerificationStatusResult.CREATED
                val additonStatus = IdvSessionVerificationResult(
                    status = createValue,

                    hyperLink = it.hyperLink
                )
                eventFlow.emit(
                    Result.Success(
                        IdvIntroductionScreenEventModel(
                            url = it.hyperLink,
                            result = additonStatus
                        )
                    )

                )

            } else{
                // A known result keeps its old status but gets the new link; for example, an
                // EXPIRED result yields a url equal to the new hyperLink, with the result status
                // still EXPIRED.
                eventFlow.emit(
                    Result.Success(
                        IdvIntroductionScreenEventModel(
                            url = it.hyperLink,
                            result = verificationResult
                        )
                    )

                )
            }
        }

    } catch (e: CancellationException) {
        // Rethrown so that cancelling the view model scope stops the work instead of surfacing as
        // error 3.
        throw e
    } catch (e: Throwable) {
        // Any other failure is turned into error code 3 here instead of being
        // thrown to the caller; cancellation is rethrown.
        eventFlow.emit(
            Result.Error(3, null, e)
        )
    }
}
