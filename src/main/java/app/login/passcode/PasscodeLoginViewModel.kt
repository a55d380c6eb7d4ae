/*
 * Drives passcode login and records the flow type once, when the view model is created. Login then
 * runs either as a single-factor fetch that returns an Authorization, or as a two-factor token
 * flow whose tokens go out through a shared flow. Loading, retry and lock signals are reported
 * through live data. Both paths share attemptCount, so failures from either one count toward the
 * same lock. resetSuccess switches the phone number used by later calls and restarts the count.
 */
package app.login.passcode

import analytics.AnalyticsTracker
import app.auth2.AuthApiHolder
import app.auth2.AuthRequestParams
import app.auth2.AuthorizationFetcher
import app.auth.keycloak.KeycloakToken
import dispatchers.DispatcherProvider
import livedata.ChatStateLiveData
import app.passcode2.LoginFlowType
import app.passcode2.PasscodeAnalytics
import app.result.Result.Success
import jaja.co.uk.domain.entity.Authorization
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults.DefaultErrorHandler

class PasscodeLoginViewModel(
    val loginType: AuthRequestParams,
    private var phoneNumber: String,
    private val authRepository: AuthorizationFetcher,
    private val phoneAuthRepository: AuthApiHolder,
    private val analytics: AnalyticsTracker,
    dispatcherProvider: DispatcherProvider
) : CommonViewModel(dispatcherProvider, DefaultErrorHandler) {
    /**
     * Only failures increment this count. Failures one to four post retryEvent and raise it from 0
     * to 4, and the fifth failure sees 4 and posts lockedEvent without incrementing.
     */
    var attemptCount = 0
    /**
     * Within this class it is only set, by resetSuccess, and is never read or cleared.
     */
    var isFirstLaunch = false
    val retryEvent = ChatStateLiveData<Unit>()
    val authorizationResult = ChatStateLiveData<Authorization>()
    val isLoading = ChatStateLiveData<Boolean>()
    val lockedEvent = ChatStateLiveData<Unit>()
    val navigateEvent = ChatStateLiveData<Unit>()
    /**
     * There is no replay, so a token emitted while nothing collects authEventsFlow is not kept for
     * later collectors.
     */
    private val _authEvents = MutableSharedFlow<KeycloakToken>()
    val authEventsFlow = _authEvents.asSharedFlow()

    /**
     * SIMPLE maps to the short flow type, and any other login type maps to the extended one.
     */
    init {
        analytics.track(
            PasscodeAnalytics(
                if (loginType == AuthRequestParams.SIMPLE)
                    LoginFlowType.SHORT
                else
                    LoginFlowType.EXTENDED
            )
        )
    }

    fun singleFactorAuth(passcode: String) {
        mainScope.launch {
            isLoading.postValue(true)
            val result = invokeCall {
                authRepository.fetch(
                    phoneNumber,
                    passcode,
                    loginType
                )
            }
            // Loading is cleared before branching, so success, retry and lock all end with it
            // false.
            isLoading.postValue(false)
            // Any result other than Success counts as a failed attempt.
            if (result is Success) {
                authorizationResult.postValue(result.value)
            } else {
                // A limited number of retries is allowed before the login is locked
                if (attemptCount < 4) {
                    retryEvent.postValue(Unit)
                    attemptCount++
                } else {
                    lockedEvent.postValue(Unit)
                }
            }
        }
    }

    /** After a passcode reset the login goes on for the phone number reset, with a fresh count. */
    fun resetSuccess(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        isFirstLaunch = true
        attemptCount = 0
    }

    fun twoFactorAuth(
        passcode: String
    ) {
        mainScope.launch {
            phoneAuthRepository.api.getToken(
                phoneNumber,
                passcode
            ).onStart {
                // Loading is set only once the token flow is collected, just before the request
                // starts.
                isLoading.postValue(true)
            }.catch {
                isLoading.postValue(false)
                if (attemptCount < 4) {
                    retryEvent.postValue(Unit)
                    attemptCount++
                } else {
                    lockedEvent.postValue(Unit)
                }
            }.collect {
                isLoading.postValue(false)
                // emit runs inside the collect block, so each token is handed on in the order it
                // arrives.
                _authEvents.emit(it)
            }
        }
    }
}
