package jaja.co.uk.presentation.screens.passcode

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth2.AuthError
import app.auth2.AuthStateProvider
import app.customer.CustomerSettingsRepository
import app.passcode.BiometricAuthorizationCoroutine
import app.passcode.BiometricLiveDataFactory
import app.passcode.IncreaseRetryCountCoroutine
import app.passcode.passcodeAuthCoroutine
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel
import java.io.Serializable

/**
 * The lock screen's state: the passcode or biometric check against the stored session, and when
 * the biometric prompt is offered.
 */
class AuthorizationViewModel(
    private val context: Context,
    val journey: Serializable?,
    val biometricChecker: AuthStateProvider,
    val tracker: CustomerSettingsRepository,
    dispatchers: DispatcherProvider,
) : CommonViewModel(dispatchers) {

    /** Set while biometrics are blocked; the prompt is offered only while this is false. */
    val biometricAvailable = MutableLiveData<Boolean>()

    /** True while the customer still has to authorize on this screen. */
    val authorizationRequired = MutableLiveData(true)

    /** Whether to offer the biometric prompt: enabled in the settings, not blocked, still required. */
    val biometricAvailabilityEvent: LiveData<Boolean> by lazy { BiometricLiveDataFactory(this).invoke() }

    /** Posted once the customer is authorized. */
    val retryEvent = ChatStateLiveData<Unit?>()
    val authResult: ChatStateLiveData<Unit?> get() = retryEvent
    val lazyScope: ChatStateLiveData<Unit?> get() = retryEvent

    /** The same availability, handed out lazily to the view-PIN banner. */
    val passcodeState = lazy { biometricAvailabilityEvent }

    /** Posted when the check itself failed (no connection, server error): the entry is cleared. */
    val retryPasscodeEvent = ChatStateLiveData<Unit?>()

    /** One emission per refused passcode. */
    val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun passcodeAuth(passcode: String) {
        mainScope.launch { passcodeAuthCoroutine(passcode) }
    }

    fun biometricAuth() {
        mainScope.launch { BiometricAuthorizationCoroutine() }
    }

    /** Biometrics are blocked while the device cannot authenticate with them. */
    fun checkBiometricAvailability() {
        val manager = context.getSystemService(BiometricManager::class.java)
        @Suppress("DEPRECATION")
        biometricAvailable.value = manager?.canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS
    }

    suspend fun handleLoginEvent(error: Any) {
        when (error) {
            AuthError.RENEW_LOGIN_FAILURE -> IncreaseRetryCountCoroutine()
            else -> retryPasscodeEvent.postValue(null)
        }
    }
}
