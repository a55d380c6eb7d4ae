package enablebiometrics

import jaja.co.uk.presentation.screens.splash.enableBiometrics.EnableBiometricsFragment

/** The prompt's primary button: turn biometric unlock on. */
class PrimaryClickAction(private val fragment: EnableBiometricsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.enableBiometrics()
    }
}
