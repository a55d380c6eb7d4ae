/*
 * Runs one amount-option update through the view model's invokeCall wrapper and turns the returned
 * Result into LiveData posts. A success posts the new option to amountOptionLiveData, and a
 * failure may post a localized error string to errorMessageLiveData.
 */
package app.directdebit

import app.account.model.DirectDebit
import app.result.Result
import jaja.asda.co.uk.R
import jaja.co.uk.domain.api.exceptions.APIException

class UpdateAmountOptionCoroutine(
  private val viewModel: UpdateAmountOptionViewModel,
  private val callback: DirectDebit.AmountOption
) {
  suspend fun run() {
    val result =
      viewModel.invokeCall { viewModel.updateUseCase.normalize(callback) }

    when (result) {
      is Result.Success -> {
        viewModel.amountOptionLiveData.postValue(result.value)
      }
      is Result.Failure -> {
        // Only an APIException yields text. Code 40101 and code 50100 each get their own string,
        // and any other code falls back to the service-unavailable string. Any other error maps to
        // null, so nothing is posted.
        val message = when (val error = result.error) {
          is APIException -> {
            when(error.code) {
              "40101" -> viewModel.resourceProvider.context.getString(R.string.amount_option_tsys_verify_data)
              "50100" -> viewModel.resourceProvider.context.getString(R.string.amount_option_tsys_experiencing_problem)
              else -> viewModel.resourceProvider.context.getString(R.string.amount_option_tsys_service_unavailable)
            }
          }
          else -> null
        }

        message?.let { m -> viewModel.errorMessageLiveData.postValue(m) }
      }
    }
  }
}
