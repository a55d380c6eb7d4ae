package app.observers

import app.card.PinExchanger
import app.result.Result
import errors.ErrorState
import app.card.error.ErrorState as PinErrorState

/**
 * Exchanges the CVV for the card PIN, with the back end's codes read as CVV outcomes: 13100 and
 * 13101 are the first and second attempt limits, 13102 and 13103 block, 14101 is an expired token.
 */
suspend fun PinExchanger.verify(cvv: String): Result<ErrorState, String> =
    when (val result = obtainPIN(cvv)) {
        is Result.Success -> Result.Success(result.value)
        is Result.Failure -> Result.Failure(
            when (result.error) {
                PinErrorState.Code13100 -> ErrorState.Invalid
                PinErrorState.Code13101 -> ErrorState.Rejected
                PinErrorState.Code13102, PinErrorState.Code13103 -> ErrorState.Blocked
                PinErrorState.Code14101 -> ErrorState.Unauthorized
                else -> ErrorState.Generic
            }
        )
    }
