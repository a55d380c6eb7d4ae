package biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import security.SecurityPolicy

/**
 * Shows the system biometric prompt with the given texts when [securityPolicy] allows biometric
 * unlock; the negative button (and any error) only closes the prompt, leaving the passcode entry.
 */
class BiometricPromptHelper(
    val securityPolicy: SecurityPolicy,
    private val activity: FragmentActivity,
    private val title: String,
    private val description: String,
    private val negativeButtonText: String,
) {

    fun authenticate(request: BiometricPromptRequest) {
        if (!securityPolicy.getBiometricSettings().enabled) return
        val prompt = BiometricPrompt(
            request.activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    request.onSuccess()
                }
            }
        )
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setDescription(description)
                .setNegativeButtonText(negativeButtonText)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()
        )
    }
}
