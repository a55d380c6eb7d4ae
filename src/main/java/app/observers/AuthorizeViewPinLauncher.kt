/*
 * Implements a no-argument function that, when invoked, launches BiometricAuthorizationCoroutine
 * on the fragment's view model mainScope without waiting for it.
 */
package app.observers

import jaja.co.uk.presentation.screens.card.viewPin.authorizeViewPin.AuthorizeViewPinFragment
import kotlinx.coroutines.launch
import app.passcode.BiometricAuthorizationCoroutine

class AuthorizeViewPinLauncher(val fragment: AuthorizeViewPinFragment) : () -> Unit {
    override fun invoke() {

        with(fragment.authViewModel) {
            mainScope.launch { BiometricAuthorizationCoroutine() }
        }

    }
}
