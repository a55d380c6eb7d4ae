/*
 * Suspending submit step that runs on SubmitBalanceTransferViewModel and reports progress through
 * its _events flow. It emits Loading, then sends one SubmitBalanceTransfer request built from the
 * input. The outcome is then mapped to a Success or Error event.
 */
package app.balancetransfer.confirmation

import app.result.Result as CallResult
import balancetransfer.SubmitBalanceTransfer
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferInput
import result.Result

suspend fun SubmitBalanceTransferViewModel.submitBalanceTransferCoroutine(input: BalanceTransferInput) {
    // The request runs inside invokeCall, which yields a CallResult. Loading is therefore emitted
    // before the repository call starts. Each input value becomes one transfer entry with its
    // amount and payee card details.
    val resultFlow: CallResult<Throwable, Unit> = invokeCall {
        _events.emit(Result.Loading)
        val promoId = input.offer.getPromoId()

        transferRepository.handleRequest(
            SubmitBalanceTransfer(
                promoId = promoId,
                balanceTransfers = input.values.map { balanceTransferValuesV2 ->
                    SubmitBalanceTransfer.Value(
                        amount = SubmitBalanceTransfer.Value.Amount(balanceTransferValuesV2.amountToTransfer),
                        payeeInformation = SubmitBalanceTransfer.Value.Payee(
                            balanceTransferValuesV2.cardHolder,
                            balanceTransferValuesV2.cardNumber
                        )
                    )
                }
            )
        )
    }
    when (resultFlow) {
        is CallResult.Success -> _events.emit(Result.Success(Unit))
        is CallResult.Failure -> when ((resultFlow.error as APIException).code?.toInt()) {
            // Only code 10118 is carried into the Error result, so the screen can tell it apart
            // from every other failure.
            10118 -> _events.emit(Result.Error(10118))

            else -> {
                _events.emit(Result.Error())
            }
        }
    }
}
