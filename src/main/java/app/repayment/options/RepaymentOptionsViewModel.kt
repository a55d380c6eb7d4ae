/*
 * Holds the repayment-options screen state: the chosen option, the typed amount, the loaded
 * repayment info and the resulting validity. A mediator recomputes validity from the option and
 * the amount. The view model observes it with no lifecycle and copies each value into result, so
 * the observer must be removed in onCleared. Repayment info is fetched once, on creation.
 */
package app.repayment.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.model.RepaymentInfo
import app.domain.flows.SettingsFetcher
import app.money.OptionsRouter
import app.validation.PaymentAmountValidator
import jaja.co.uk.presentation.screens.repayment.options.Option
import kotlinx.coroutines.launch
import validator.CardItem
import dispatchers.DispatcherProvider
import viewmodel.coroutines.CommonViewModel

class RepaymentOptionsViewModel (
    defaultOption: Option,
    val repository: SettingsFetcher,
    val dateFormatter: OptionsRouter,
    val amountCalculator: PaymentAmountValidator,
    val analytics: analytics.AnalyticsTracker,
    tracker: DispatcherProvider
) : CommonViewModel(tracker),
    Observer<CardItem> {

    val selectedOption = MutableLiveData<Option>()
    val amount = MutableLiveData<Double>()
    val result = MutableLiveData<CardItem>()
    val cardInfo = MutableLiveData<RepaymentInfo>()

    val mediator = MediatorLiveData<CardItem>()

    init {
        // Posted rather than set, so the default reaches observers after construction, not at
        // once.
        selectedOption.postValue(defaultOption)

        result.postValue(CardItem.INVALID)

        // A fixed option is always valid. OTHER is valid only as far as the amount calculator
        // accepts the current amount.
        mediator.addSource(selectedOption) {
            mediator.value = if (it != Option.OTHER) {
                CardItem.VALID
            } else {
                amountCalculator.validate(amount.value)
            }
        }
        // Applies the same rule when the amount changes, using the new value.
        mediator.addSource(amount) {
            mediator.value = if (selectedOption.value != Option.OTHER) {
                CardItem.VALID
            } else {
                amountCalculator.validate(it)
            }
        }

        mediator.observeForever(this)

        // The fetch runs in the main scope and posts its result into cardInfo.
        mainScope.launch {
            cardInfo.postValue(repository.fetch())
        }
    }

    fun setOption(option: Option) {
        selectedOption.postValue(option)
    }

    /**
     * The hint under the other-amount option: the minimum still due and its date, or null.
     */
    fun otherAmountHint(): LiveData<String?> {
        // Each call builds a new mediator. Both sources write the same hint, so it updates when
        // either the option or the repayment info changes.
        val description = MediatorLiveData<String?>()
        description.addSource(selectedOption, OptionDescriptionUpdater(cardInfo, description, this))
        description.addSource(cardInfo, StatementDescriptionUpdater(selectedOption, description, this))
        return description
    }

    /**
     * The result is posted, so it lands on a later main-thread pass.
     */
    override fun onChanged(result: CardItem) {
        this.result.postValue(result)
    }

    /**
     * Removes the observer attached with no lifecycle, so the mediator stops calling back into
     * this cleared view model.
     */
    override fun onCleared() {
        mediator.removeObserver(this)
        super.onCleared()
    }
}
