/*
 * A Koin definition that resolves both dependencies by type from the container to build the
 * biometric prompt checker.
 */
package security

import app.flags.BooleanSource
import org.koin.core.definition.Definition

val shouldPromptFactory: Definition<BooleanSource> = {
    ShouldPromptBiometricSwitcherInteractorImpl(
        biometricStore = get(),
        settingsRepository = get()
    )
}
