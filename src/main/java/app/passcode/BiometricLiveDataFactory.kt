package app.passcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import jaja.co.uk.presentation.screens.authorization.LiveDataObserverAdapter as ObserverAdapter
import jaja.co.uk.presentation.screens.passcode.AuthorizationViewModel

internal class BiometricLiveDataFactory(
    private val model: AuthorizationViewModel
) : () -> LiveData<Boolean> {
    /**
     * Each call builds a new chain, so nothing is shared between callers.
     */
    override fun invoke(): LiveData<Boolean> {
        /**
         * 1. Live data of the biometric enabled flag from the stored settings.
         */
        val enabled = BiometricEnabledFlow(model.tracker.settingsStore)
            .asLiveData(model.mainScope.coroutineContext)
        /**
         * 2. Flag that blocks biometrics while set.
         */
        val supported = model.biometricAvailable

        /**
         * 3. True while biometrics are enabled and the flag above is not set.
         */
        val enabledAndSupported = MediatorLiveData<Boolean>(); val enabledAndSupportedMapper = EnabledAndNotLockedMapper(supported,enabledAndSupported)
        enabledAndSupported.addSource(enabled, ObserverAdapter(enabledAndSupportedMapper))

        // Mirrors the mapper above, so a change in either input recomputes the flag; nothing is
        // emitted until both have values.
        val supportedMapper = NotLockedMapper(enabled,enabledAndSupported)
        enabledAndSupported.addSource(supported, ObserverAdapter(supportedMapper))

        /**
         * 4. Combined with the authorization required flag.
         */
        val resultLiveData = MediatorLiveData<Boolean>()
        // Two sources with swapped readers keep the result current when either changes; it stays
        // unset until both are non-null.
        val resultMapper = AndCombiner(model.authorizationRequired,resultLiveData)
        resultLiveData.addSource(enabledAndSupported,ObserverAdapter(resultMapper))

        val resultMapper2 = AndCombinerReversed(enabledAndSupported, resultLiveData)
        resultLiveData.addSource(model.authorizationRequired, ObserverAdapter(resultMapper2))

        /**
         * 5. Emits only changed values.
         */
        return resultLiveData.distinctUntilChanged()
    }
}
