/*
 * Backs a form for adding or editing one balance transfer entry: card number, cardholder name and
 * amount each live in a MutableStateFlow, seeded from originalValue when editing. Each input flow
 * is watched in mainScope, and after a pause in changes the matching validate method writes a
 * CardItem result into a result flow, which the view reads as LiveData. toValue gathers the
 * current inputs into a BalanceTransferValue, keeping the original id when editing.
 */
package app.balance

import androidx.lifecycle.asLiveData
import livedata.ChatStateLiveData
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

public class BalanceTransferAddValueViewModel public constructor(
    public val balanceLimit: Double,
    public val originalValue: BalanceTransferValue?,
    cardNumberValidator: app.validation.CardNumberValidator,
    amountValidator: app.validation.BalanceTransferAmountValidator,
    cardHolderValidator: app.validation.CardholderNameValidator,
    analyticsTracker: dispatchers.DispatcherProvider,

) : viewmodel.coroutines.CommonViewModel(analyticsTracker, viewmodel.coroutines.ViewModelDefaults.DefaultErrorHandler) {
    public val cardNumberValidator: app.validation.CardNumberValidator
    public val amountValidator: app.validation.BalanceTransferAmountValidator
    public val cardHolderValidator: app.validation.CardholderNameValidator
    public val cardNumberState: kotlinx.coroutines.flow.MutableStateFlow<String>
    public val cardNumberResultState: kotlinx.coroutines.flow.MutableStateFlow<validator.CardItem?>
    public val cardHolderState: kotlinx.coroutines.flow.MutableStateFlow<String>
    public val cardHolderResultState: kotlinx.coroutines.flow.MutableStateFlow<validator.CardItem?>
    public val amountState: kotlinx.coroutines.flow.MutableStateFlow<Double>
    public val amountResultState: kotlinx.coroutines.flow.MutableStateFlow<validator.CardItem?>
    public val resultEvent: ChatStateLiveData<BalanceTransferValue?>
    public val cardHolderResultLiveData: androidx.lifecycle.LiveData<validator.CardItem?>
    public val cardNumberResultLiveData: androidx.lifecycle.LiveData<validator.CardItem?>
    public val amountResultLiveData: androidx.lifecycle.LiveData<validator.CardItem?>
    /**
     * Only the edit path passes id, so an edited entry keeps the identity of originalValue; a new
     * entry leaves id to the constructor's default.
     */
    public fun toValue(): BalanceTransferValue {
        return if (originalValue == null) {
            BalanceTransferValue(
                cardHolder = cardHolderState.value,
                cardNumber = cardNumberState.value,
                amountToTransfer = amountState.value,
            )
        } else {
            BalanceTransferValue(
                id = originalValue.id,
                cardHolder = cardHolderState.value,
                cardNumber = cardNumberState.value,
                amountToTransfer = amountState.value,
            )
        }
    }
    /**
     * Reads amountState at call time and hands it, paired with balanceLimit, to amountValidator;
     * the limit stays fixed for the life of this view model while the amount changes.
     */
    public fun validateAmount(): Unit {
        amountResultState.value = amountValidator.validate(util.Pair(amountState.value, balanceLimit))
    }
    public fun validateCardHolder(): Unit {
        cardHolderResultState.value = cardHolderValidator.validateCardholderName(cardHolderState.value)
    }
    /**
     * Like the other validate methods, this replaces the previous result outright, and the new
     * value reaches cardNumberResultLiveData through asLiveData.
     */
    public fun validateCardNumber(): Unit {
        val cardNumber = cardNumberState.value
        cardNumberResultState.value = cardNumberValidator.validateCardNumber(cardNumber)
    }
    /**
     * Validators and state flows are assigned before the collectors are launched and before the
     * eager validation at the end, because both of those steps read them.
     */
    init {
        this.cardNumberValidator = cardNumberValidator
        // A new entry starts with an empty card number and holder and an amount of 0.0; an edited
        // one starts from its saved values.
        this.cardNumberState = MutableStateFlow<String>(originalValue?.cardNumber ?: "")
        this.cardHolderState = MutableStateFlow<String>(originalValue?.cardHolder ?: "")
        this.amountState = MutableStateFlow<Double>(originalValue?.amountToTransfer ?: 0.0)
        this.amountValidator = amountValidator
        this.cardHolderValidator = cardHolderValidator
        this.cardNumberResultState = MutableStateFlow<validator.CardItem?>(null)
        this.cardHolderResultState = MutableStateFlow<validator.CardItem?>(null)
        this.amountResultState = MutableStateFlow<validator.CardItem?>(null)
        this.resultEvent = ChatStateLiveData<BalanceTransferValue?>()
        this.cardHolderResultLiveData = cardHolderResultState.asLiveData(mainScope.coroutineContext)
        this.cardNumberResultLiveData = cardNumberResultState.asLiveData(mainScope.coroutineContext)
        this.amountResultLiveData = amountResultState.asLiveData(mainScope.coroutineContext)
        // Revalidate each field once its input has settled, skipping the initial value.
        mainScope.launch {
            // The emitted text is ignored because validateCardNumber reads cardNumberState itself.
            // With debounce(300L), four digits typed 100 ms apart trigger one validation, 300 ms
            // after the last digit.
            cardNumberState.drop(1).debounce(300L).collect(
                object : kotlinx.coroutines.flow.FlowCollector<kotlin.String> {
                    public override suspend fun emit(value: String): kotlin.Unit {
                        validateCardNumber()
                    }
                }
            )
        }
        mainScope.launch {
            cardHolderState.drop(1).debounce(300L).collect(
                object : kotlinx.coroutines.flow.FlowCollector<kotlin.String> {
                    public override suspend fun emit(value: String): kotlin.Unit {
                        validateCardHolder()
                    }
                }
            )
        }
        mainScope.launch {
            amountState.drop(1).debounce(300L).collect(
                object : kotlinx.coroutines.flow.FlowCollector<kotlin.Double> {
                    public override suspend fun emit(value: Double): kotlin.Unit {
                        validateAmount()
                    }
                }
            )
        }
        // For a new entry, resultEvent starts as null.
        resultEvent.setValue(originalValue)
        // The collectors' drop(1) skips the pre-filled values, so an edited entry is validated
        // here at once; otherwise its result flows would stay null until the user changed each
        // field.
        if (originalValue != null) {
            validateAmount()
            validateCardHolder()
            validateCardNumber()
        }
    }
}
