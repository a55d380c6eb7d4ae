/*
 * Wraps the session repository's onboarding-status lookup in a Result, so a thrown APIException
 * becomes a Failure instead of escaping to the caller.
 */
package bridge

import app.auth3.SessionRepository
import jaja.co.uk.domain.api.exceptions.APIException
import app.onboarding2.OnBoardingApplication
import result.Result
import usecase.OnBoardingStatusInteractor

class OnBoardingStatusInteractorImpl(private val interactor: SessionRepository) : OnBoardingStatusInteractor {
    /**
     * Exceptions of any other type still propagate.
     */
    override suspend fun status(userId: String): Result<APIException, OnBoardingApplication> = try {
        Result.Success(interactor.getOnBoardingStatus(userId))
    } catch (exception: APIException) {
        Result.Failure(exception)
    }
}
