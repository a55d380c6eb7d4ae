/*
 * Maps a response code to a result: code "00" is success, and any other code, null included,
 * becomes an error with a resolved message.
 */
package app.repayment.options

import ixvavik.ErrorMessageResolver

class ErrorMapper(
    private val service: ErrorMessageResolver,
):RepaymentPlanViewModel {

    override fun validate(code: String?) = when (code) {
        "00" -> Result.Success
        else -> Result.Error(service.getErrorMessage(code.orEmpty()))
    }

    sealed class Result {
        object Success : Result()
        data class Error(val message: String) : Result()
    }
}
