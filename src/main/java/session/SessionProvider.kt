/*
 * Answers the biometric questions by asking BiometricManager whether BIOMETRIC_WEAK biometrics can
 * authenticate, and KeyguardManager whether the device is secured. Each call queries the system
 * again; nothing is cached.
 */
package session

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import security.SecurityPolicy

/**
 * The [SecurityPolicy] of the device, read from the system's BiometricManager and KeyguardManager.
 */
class SessionProvider(private val context: Context) : SecurityPolicy {

    private fun status(): Int =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)

    override fun getBiometricSettings() =
        SecurityPolicy.BiometricSettings(status() == BiometricManager.BIOMETRIC_SUCCESS)

    override fun current(): SecurityPolicy.SecurityState {
        val status = status()
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // One status splits three ways: BIOMETRIC_SUCCESS sets both hasBiometrics and
        // biometricSupported, BIOMETRIC_ERROR_NONE_ENROLLED sets only biometricSupported, and any
        // other status clears both. A missing KeyguardManager counts as not allowed.
        return SecurityPolicy.SecurityState(
            hasBiometrics = status == BiometricManager.BIOMETRIC_SUCCESS,
            biometricAllowed = keyguard?.isDeviceSecure == true,
            biometricSupported = status == BiometricManager.BIOMETRIC_SUCCESS ||
                status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
        )
    }
}
