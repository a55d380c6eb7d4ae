/*
 * Inserts or updates an onboarding lead through the session repository, picking the call by mode,
 * and reports the outcome as a Result whose failure side carries a UI state.
 */
package bridge

import app.auth3.SessionRepository
import jaja.co.uk.domain.api.exceptions.APIException
import result.Result
import app.state.UiState
import usecase.UpsertOnBoardingLeadInteractor
import usecase.UpsertOnBoardingLeadInteractor.UpsertMode

class UpsertOnBoardingLeadInteractorImpl(private val interactor: SessionRepository) : UpsertOnBoardingLeadInteractor {
    override suspend fun upsert(name: String, email: String, userId: String, phone: String, mode: UpsertMode): Result<UiState, Unit> = try {
        when (mode) {
            UpsertMode.INSERT -> interactor.submitOnBoardingLead(name, email, userId, phone)
            UpsertMode.UPDATE -> interactor.updateOnBoardingLead(name, email, userId, phone)
        }
        // Only reached when the chosen repository call returned without throwing.
        Result.Success(Unit)
    } catch (exception: APIException) {
        // An APIException with code "21" yields an Idle failure, and any other code yields Fatal;
        // exceptions of other types are not caught here.
        when (exception.code) {
            "21" -> {
                Result.Failure(UiState.Idle)
            }
            else -> Result.Failure(UiState.Fatal)
        }
    }
}
