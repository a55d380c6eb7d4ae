/*
 * Holds the state behind a security settings screen: stored customer settings, a security state
 * posted into securityStateLiveData, and whether a password is set. combinedSecurityState pairs
 * the latest settings with the latest security state, and the update methods write changes back
 * through the repository on mainScope.
 */
package app.security.settings

import security.SecurityPolicy
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.card.action.AccountTier
import app.customer.CustomerSettingsRepository
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.launch
import licenses.BooleanCheck
import dorrerio.AccountState
import dorrerio.AccountType
import viewmodel.coroutines.CommonViewModel

class AppSecurityViewModel(
    private val settingsRepository: CustomerSettingsRepository,
    val securityState: SecurityPolicy,
    private val preferenceStore: BooleanCheck,
    accountState: AccountState,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    val customerSettingsFlow by lazy { settingsRepository.getSettingsStore() }

    val securityStateLiveData = MutableLiveData<SecurityPolicy.SecurityState>()

    private val hasPasswordLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val passwordSetState = hasPasswordLiveData

    /**
     * Emits only after both sources hold a value, since each callback reads the other's latest
     * value and returns early on null. When biometrics are unsupported, biometricEnabled is
     * cleared on the settings object itself before pairing, so a stored true shows as off.
     */
    val combinedSecurityState by lazy {
        // asLiveData collects the flow only while this LiveData is observed, in mainScope's
        // context.
        val settingsLiveData = customerSettingsFlow.asLiveData(mainScope.coroutineContext)
        MediatorLiveData<Pair<CustomerSettings.Values, SecurityPolicy.SecurityState>>().apply {
            addSource(settingsLiveData) {
                val s = securityStateLiveData.value ?: return@addSource
                if (!s.biometricSupported) it.biometricEnabled = false
                value = it to s
            }
            addSource(securityStateLiveData) {
                val s = settingsLiveData.value ?: return@addSource
                if (!it.biometricSupported) s.biometricEnabled = false
                value = s to it
            }
        }
    }

    init {
        // Only DEFAULT accounts in the PRIMARY tier look up the stored flag; all others get false
        // at once, while the lookup result reaches observers later through postValue.
        if (accountState.accountType.value == AccountType.DEFAULT && accountState.accountTier.value == AccountTier.PRIMARY) {
            mainScope.launch { hasPasswordLiveData.postValue(preferenceStore.check("psd")) }
        } else {
            hasPasswordLiveData.value = false
        }
    }

    fun updateBiometric(enabled: Boolean) {
        mainScope.launch {
            mainScope.launch { settingsRepository.updateSettings { it.biometricEnabled = enabled } }
        }
    }

    fun updateAutoLock(timeout: CustomerSettings.CustomerSettingOption) {
        mainScope.launch {
            settingsRepository.updateSettings {
                it.autoLock = timeout
            }
        }
    }

}
