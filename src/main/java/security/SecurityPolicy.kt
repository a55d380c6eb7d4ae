package security

/**
 * What the device offers for biometric unlock: read by the lock screen, the View PIN check and the
 * app security settings.
 */
interface SecurityPolicy {

    /** Biometric unlock can be offered: the device has a sensor and a biometric enrolled. */
    fun getBiometricSettings(): BiometricSettings

    /** The security state as it is now. */
    fun current(): SecurityState

    fun state(): SecurityState = current()

    class BiometricSettings(val enabled: Boolean)

    class SecurityState(
        /** A biometric is enrolled and can authenticate. */
        val hasBiometrics: Boolean,
        /** The device has a screen lock, without which biometric unlock is not allowed. */
        val biometricAllowed: Boolean,
        /** The device has biometric hardware. */
        val biometricSupported: Boolean,
    ) {
        val isBiometricAvailable: Boolean
            get() = biometricSupported && hasBiometrics && biometricAllowed
    }
}
