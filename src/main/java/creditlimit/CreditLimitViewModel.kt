package creditlimit

import agreement.cardactivity.AgreementParamsInteractor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.customer.StatementSource
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

/**
 * The manage-credit-limit screen: the account's current limit and the agreement's "creditLimit"
 * increase preference (AUTOMATIC, PERMISSION or OFF).
 */
class CreditLimitViewModel(
    private val accountSource: StatementSource,
    agreementParams: AgreementParamsInteractor,
    dispatchers: DispatcherProvider
) : CommonViewModel(dispatchers) {

    val creditLimit = MutableLiveData<Double>()

    private val increaseParam = agreementParams.getParam("creditLimit")

    val creditLimitIncreases = increaseParam.map { it?.paramValue }.asLiveData(mainScope.coroutineContext)

    /** The preference and the new-limit request are offered only where the agreement holds the param. */
    val buttonsVisibility = increaseParam.map { it != null }.asLiveData(mainScope.coroutineContext)

    /** Reloads the account; with no account the last limit shown stays. */
    fun refreshCreditLimit() {
        mainScope.launch {
            accountSource.load()?.let { creditLimit.postValue(it.creditLimit) }
        }
    }
}
