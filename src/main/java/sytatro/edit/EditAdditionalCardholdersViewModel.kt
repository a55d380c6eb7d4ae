package sytatro.edit

import androidx.lifecycle.MutableLiveData
import api.ChatApiClient
import app.customer.LatestSource
import app.validation.PostalCodeLengthValidator
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import phone.Region
import result.Result
import util.Pair
import validator.CardItem
import viewmodel.coroutines.CommonViewModel

/**
 * An additional cardholder's phone number: checked against the region's length rules and against
 * the primary customer's own number, then sent with the cardholder's details.
 */
class EditAdditionalCardholdersViewModel(
    val chatApiClient: ChatApiClient,
    val latestSource: LatestSource,
    private val validator: PostalCodeLengthValidator,
    dispatchers: DispatcherProvider,
) : CommonViewModel(dispatchers) {

    val submitResult = MutableLiveData<Result<Unit>>()
    val phoneValidation = MutableLiveData<PhoneValidationResult>()
    var phoneInput = ""
    var selectedRegion = Region.ENGLAND
    // The primary customer's number, which an additional cardholder may not share.
    var phoneNumber: String? = null

    init {
        mainScope.launch { loadPhoneNumber() }
    }

    fun validate() {
        phoneValidation.value = when {
            validator.validate(Pair(phoneInput, selectedRegion)) != CardItem.VALID -> PhoneValidationResult.PHONE_INVALID
            digits(phoneInput) == phoneNumber?.let(::digits) -> PhoneValidationResult.SHOULD_ENTER_DIFFERENT_NUMBER
            else -> PhoneValidationResult.SUCCESS
        }
    }

    private fun digits(number: String) = number.filter(Char::isDigit).removePrefix("0")

    enum class PhoneValidationResult {
        SUCCESS,
        PHONE_INVALID,
        SHOULD_ENTER_DIFFERENT_NUMBER,
    }
}
