/*
 * Holds the state of a cashback transfer screen: the chosen transfer mode, a manually entered
 * amount, the balance loaded once at construction, and the outcome of the latest transfer.
 * selectOption decides which amount transferAmount returns. transfer takes that amount, runs the
 * use case through invokeCall and publishes Loading, then an error or a success with the remaining
 * balance. Both outcomes are tracked through transferLedger's tracker.
 */
package app.cashback.transfer

import cashback.CashbackRepository
import cashback.TransferCashbackUseCase
import events.TransferCashbackFailureEvent
import events.TransferCashbackSuccessEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import ledger.LedgerRepository
import result.Result
import dispatchers.DispatcherProvider
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults

class TransferCashbackViewModel(
    private val transferUseCase: TransferCashbackUseCase,
    private val cashbackRepository: CashbackRepository,
    val transferLedger: LedgerRepository,
    analyticsTracker: DispatcherProvider,
) : CommonViewModel(analyticsTracker, ViewModelDefaults.DefaultErrorHandler) {

    private val _selectedOption: MutableStateFlow<TransferMode?> = MutableStateFlow(null)
    val selectedOption: SharedFlow<TransferMode?> = _selectedOption.asSharedFlow()

    private val _cashbackAmount: MutableStateFlow<Double> = MutableStateFlow(0.0)
    val cashbackAmount: SharedFlow<Double> = _cashbackAmount.asSharedFlow()

    private val _balance: MutableStateFlow<Double> = MutableStateFlow(0.0)
    val balance: SharedFlow<Double> = _balance.asSharedFlow()

    private val _result: MutableStateFlow<Result<TransferCashbackResult>?> = MutableStateFlow(null)
    val result: StateFlow<Result<TransferCashbackResult>?> = _result.asStateFlow()

    /**
     * The balance starts at 0.0 and changes only when this launched load finishes, so a
     * transfer-all made before then sends 0.0.
     */
    init {
        viewModelScope.launch {
            _balance.value = cashbackRepository.getCashbackBalance()
        }
    }

    /** The manual amount, written by the amount field. */
    val cashbackAmountState: MutableStateFlow<Double> get() = _cashbackAmount

    val balanceState: StateFlow<Double> get() = _balance

    fun selectTransferAll() = selectOption(TransferMode.TRANSFER_ALL)

    fun selectTransferCustom() = selectOption(TransferMode.TRANSFER_CUSTOM)

    /**
     * Choosing TRANSFER_ALL clears the manual amount to 0.0, while TRANSFER_CUSTOM keeps whatever
     * was typed.
     */
    fun selectOption(cashbackOption: TransferMode) {
        _selectedOption.value = cashbackOption

        if (cashbackOption == TransferMode.TRANSFER_ALL) {
            _cashbackAmount.value = 0.0
        }
    }

    /**
     * Any mode other than TRANSFER_ALL falls back to the manual amount, including a null selection
     * before any choice is made.
     */
    fun transferAmount() = when {
        _selectedOption.value == TransferMode.TRANSFER_ALL -> _balance.value
        else -> _cashbackAmount.value
    }

    fun transfer() = viewModelScope.launch {
        val cashbackAmount = transferAmount()

        _result.emit(Result.Loading)

        when (val result = invokeCall { transferUseCase.execute(cashbackAmount) }) {
            is app.result.Result.Failure -> {
                val e = result.error
                // A failure is reported with code 1 and the error's message, and its event is
                // tracked after the error is emitted; on success, tracking comes first.
                _result.emit(Result.Error(1, e.message, e))
                transferLedger.tracker.track(TransferCashbackFailureEvent())
            }
            is app.result.Result.Success -> {
                transferLedger.tracker.track(TransferCashbackSuccessEvent())
                // The remaining balance comes from the balance held here and is not re-read: a
                // balance of 25.0 and a custom amount of 10.0 give a transfer of 10.0 leaving
                // 15.0.
                _result.emit(
                    Result.Success(TransferCashbackResult(cashbackAmount, _balance.value - cashbackAmount))
                )
            }
        }
    }
}
