/*
 * Keeps the add-cardholder form's state in flows: a FormState for the chosen date, title options,
 * name and reference text, a PhoneNumber value, a loading flag, validation results and a shared
 * flow of submission outcomes. Each UI callback launches on mainScope and passes this view model
 * to an action object, which reads and writes these public flows directly. Picking a date or a
 * title emits the new value and then calls revalidate, which takes a snapshot of four completion
 * checks for CheckAllDataEnteredAction. submitAchDeclaration runs OnboardAchCallAction through
 * invokeCall and turns its outcome into an event.
 */
package app.cardholder

import analytics.AnalyticsEvent
import app.customer.LatestSource
import app.phone2.PhoneNumber
import analytics.AnalyticsTracker
import cards.ChatProfileService
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.result.Result as Outcome
import dispatchers.DispatcherProvider
import result.Result
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults.DefaultErrorHandler

class AddCardholderViewModel(
    val accountRepository: LatestSource,
    val cardUseCase: ChatProfileService,
    val analytics: AnalyticsTracker,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker, DefaultErrorHandler) {
    //region state handling
    val mutableState = MutableStateFlow<FormState>(FormState.Idle)
    val state: StateFlow<FormState> = mutableState.asStateFlow()
    //endregion

    //region genderOptions
    val mutableGenderOptions = MutableStateFlow(emptyList<GenderOption>())
    val genderOptions: Flow<List<GenderOption>>
        get() = optionsLoader
    /**
     * NonEmptyListFlow wraps mutableGenderOptions and is what genderOptions returns; it is read
     * only through that getter, so declaring it after genderOptions causes no uninitialised
     * access.
     */
    val optionsLoader = NonEmptyListFlow(mutableGenderOptions)
    //endregion

    //region on going actions
    val loadingFlag = MutableStateFlow(false)
    val loading: Flow<Boolean> get() = loadingFlag
    //endregion

    //region validation handling
    internal val validationResult = MutableStateFlow<ValidationResult?>(null)
    /**
     * filterNotNull drops the initial null, so collectors receive nothing until an action stores a
     * ValidationResult.
     */
    internal val validationResults: Flow<ValidationResult> = validationResult.filterNotNull()
    //endregion

    //region date field
    val dateFieldState = MutableStateFlow(PhoneNumber())
    val dateField: Flow<PhoneNumber>
        get() = dateFieldState
    //endregion

    val eventChannel = MutableSharedFlow<Result<Unit>>()
    val events: Flow<Result<Unit>> = eventChannel

    val nameInput = MutableStateFlow("")
    val name: StateFlow<String>
        get() = nameInput

    val referenceInput = MutableStateFlow("")
    val reference: StateFlow<String>
        get() = referenceInput

    init {
        mainScope.launch { AddCardholderInitialLoad(this@AddCardholderViewModel)() }
    }

    var lastSubmittedDate: String? = null

    val phoneNumber: StateFlow<PhoneNumber>
        get() = dateFieldState

    fun onFirstNameChanged(firstName: String) {
        mainScope.launch { UpdateFirstNameAction(this@AddCardholderViewModel, firstName)() }
    }

    fun onLastNameChanged(lastName: String) {
        mainScope.launch { UpdateLastNameAction(this@AddCardholderViewModel, lastName)() }
    }

    fun updatePhoneNumber(phoneNumber: PhoneNumber) {
        mainScope.launch { PhoneNumberChangedAction(this@AddCardholderViewModel, phoneNumber)() }
    }

    /**
     * The date is emitted before revalidate so that revalidate's check of state.value already sees
     * DateSelected.
     */
    fun onDateSet(date: LocalDate) {
        mainScope.launch {
            mutableState.emit(FormState.DateSelected(date))
            revalidate()
        }
    }

    fun onboardAdditionalCardholderAction(title: String) {
        mainScope.launch { OnboardAdditionalCardholderAction(this@AddCardholderViewModel, title)() }
    }

    fun trackAchLastStepScreenAnalytic() {
        analytics.track(AnalyticsEvent("card-tab-manage-cards-ach-declaration-finish"))
    }

    fun updateOptions(
        selectedIndex: Int
    ) {
        mainScope.launch {
            // Rebuilds the list from every CardholderTitle and selects only the one at
            // selectedIndex; for example, index 1 of three titles gives false, true, false, and an
            // out-of-range index selects none.
            mutableGenderOptions.emit(
                CardholderTitle.values().mapIndexed { index, option ->
                    GenderOption(option = option, isSelected = index == selectedIndex)
                }
            )

            revalidate()
        }
    }

    fun revalidate() {
        // The four checks are read synchronously when revalidate is called, so the launched action
        // gets that snapshot; for example, an empty nameInput gives hasFullName false.
        val hasSelection = mutableGenderOptions.value.firstOrNull { it.isSelected } != null
        val hasFullName = nameInput.value.length > 0
        val hasReference = referenceInput.value.length > 0
        var hasDate = state.value is FormState.DateSelected
        mainScope.launch {
            CheckAllDataEnteredAction(
                this@AddCardholderViewModel,
                hasSelection,
                hasFullName,
                hasReference,
                hasDate,
            )()
        }
    }

    suspend fun submitAchDeclaration(
        middleName: String?,
        dateOfBirth: LocalDate
    ) {
        // A null middleName is sent as an empty string, and any outcome other than Success or
        // Failure emits no event.
        when (invokeCall { OnboardAchCallAction(this, middleName.orEmpty(), dateOfBirth)() }) {
            is Outcome.Success -> eventChannel.emit(Result.Success(Unit))
            is Outcome.Failure -> {
                analytics.track(AnalyticsEvent("card-tab-manage-cards-ach-declaration-api-failure"))
                eventChannel.emit(Result.Error())
            }
            else -> {

            }
        }
    }
}
