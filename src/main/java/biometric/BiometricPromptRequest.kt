package biometric

import androidx.fragment.app.FragmentActivity

/** One biometric prompt: the activity that shows it and what runs once it succeeds. */
class BiometricPromptRequest(
    val activity: FragmentActivity,
    val onSuccess: () -> Unit,
)
