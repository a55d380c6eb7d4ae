/*
 * Decides whether to offer the biometric prompt. It returns true only when biometrics are
 * available and the stored settings have not marked the prompt as shown.
 */
package security

import app.flags.BooleanSource
import security.SecurityPolicy
import datasource.CustomerSettingsRepository

internal class ShouldPromptBiometricSwitcherInteractorImpl(
    private val biometricStore: SecurityPolicy,
    private val settingsRepository: CustomerSettingsRepository
) : BooleanSource {

    /**
     * A missing settings record, null values or a null flag all count as not shown.
     */
    override suspend fun check() = biometricStore.state().isBiometricAvailable && settingsRepository.getFirst()?.values?.enableBiometricShown != true
}
