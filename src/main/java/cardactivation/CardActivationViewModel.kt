package cardactivation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.card.CardValidator
import app.validation.CardNumberValidator
import app.validation.ExpiryDateValidator
import dispatchers.DispatcherProvider
import ixvavik.ResourceProvider
import jaja.co.uk.domain.entity.CustomerEditActions.EditLimit
import livedata.ChatStateLiveData
import validator.CardItem
import viewmodel.coroutines.CommonViewModel

/**
 * The card activation form: the card number and expiry the layout binds two-way, their checks,
 * and the outcome of activating the card (success, the attempt limit, or an error text).
 */
class CardActivationViewModel(
    val cardValidator: CardValidator,
    val errorMapper: ResourceProvider,
    val cardNumberValidator: CardNumberValidator,
    val expiryDateValidator: ExpiryDateValidator,
    dispatchers: DispatcherProvider,
) : CommonViewModel(dispatchers) {

    @JvmField val firstInputText = ObservableField<String>()
    @JvmField val secondInputText = ObservableField<String>()
    @JvmField val inputError = ObservableField<CardItem>()
    @JvmField val iconError = ObservableField<CardItem>()
    @JvmField val primaryEnabled = ObservableBoolean(true)

    // firstInput holds the card's code (its focus handler maps it); secondInput the expiry (formatted "MM/yy").
    val cardNumber: ObservableField<String> get() = firstInputText
    val expiryDate: ObservableField<String> get() = secondInputText
    val cardNumberValidation: ObservableField<CardItem> get() = inputError
    val cardItemState: ObservableField<CardItem> get() = inputError
    val cardItemMapper: CardNumberValidator get() = cardNumberValidator

    val activationSuccess = ChatStateLiveData<Unit>()
    val editLimitState = ChatStateLiveData<EditLimit>()
    val errorMessage = MutableLiveData<String>()

    val activationState: LiveData<Unit> get() = activationSuccess
    val actionEvent: LiveData<EditLimit> get() = editLimitState
    val screenState: LiveData<String> get() = errorMessage
}
