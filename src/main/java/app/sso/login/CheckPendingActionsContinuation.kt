package app.sso.login

import app.login.LoginViewModelBase
import jaja.co.uk.presentation.screens.login.sso.chat.SSOChatLoginFragment
import jaja.co.uk.presentation.screens.splash.emailConfirmation.ConfirmEmailActivity
import kotlinx.coroutines.flow.firstOrNull

    // Opens e-mail confirmation when the profile reports a masked e-mail
    suspend fun SSOChatLoginFragment.checkPendingActions() {
        val featureViewModel = this.featureViewModel
        // Takes only the first emitted profile, as EmailConfirmationChecker does; no profile (none
        // waits for confirmation) or a null maskedEmail launches nothing.
        val profile = featureViewModel.repository.observeContacts().firstOrNull()
        profile?.getMaskedEmail()?.let { maskedEmail ->
            ConfirmEmailActivity.EmailConfirmationLauncher.launch(callbacks, requireActivity(), maskedEmail)
        }
    }
