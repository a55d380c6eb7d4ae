package enablebiometrics

import jaja.co.uk.presentation.screens.splash.enableBiometrics.EnableBiometricsFragment

/** The prompt's secondary button: leave biometric unlock off. */
class SecondaryClickAction(private val fragment: EnableBiometricsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.skip()
    }
}
