/*
 * Opens the email confirmation screen from the main activity when the first contact emitted has a
 * masked email.
 */
package app.emailcheck

import app.contact.ContactStore
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.splash.emailConfirmation.ConfirmEmailActivity
import kotlinx.coroutines.flow.firstOrNull
import launcher.IntentLauncher

internal class EmailConfirmationChecker(
  private val authRepository: ContactStore,
  private val navigator: IntentLauncher,
) : MainActivityHook {

  override suspend fun checkEmailConfirmation(mainActivity: MainActivity) {
    // Only the first emission is read; an empty flow, a null profile or a null masked email skips
    // the launch.
    authRepository.observeContacts().firstOrNull()?.let { userProfile ->
      userProfile.getMaskedEmail()?.let { maskedEmail ->
          ConfirmEmailActivity.EmailConfirmationLauncher.launch(
            intentLauncher = navigator, activity = mainActivity, maskedEmail = maskedEmail,
          )
      }
    }
  }
}
