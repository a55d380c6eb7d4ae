/*
 * Runs the activity's email-confirmation hook check off the main thread as a suspend call.
 */
package app.main

import jaja.co.uk.presentation.screens.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.ExecuteHooksSuspend() {
    // Switches to the IO dispatcher and suspends the caller until checkEmailConfirmation returns.
    withContext(Dispatchers.IO) {
        mainActivityHook.value.checkEmailConfirmation(this@ExecuteHooksSuspend)
    }
}
