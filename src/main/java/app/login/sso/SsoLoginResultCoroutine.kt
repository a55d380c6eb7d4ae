/*
 * Finishes an SSO login: hides progress, exchanges the token for a contact, then reports a
 * username or a failure.
 */
package app.login.sso

import app.account.model.UserType

class SsoLoginResultCoroutine(private val viewModel: SSOLoginViewModel, private val token: String) {

    suspend operator fun invoke() {
        try {
            viewModel.progress.hide()
            val createContact = viewModel.contactService.createContact(
                token = token,
                callbackUrl = "https://portal.example/partner/apps-post-login"
            )
            if (createContact.userType == UserType.USER) {
                // A null username posts nothing, so observers get no update.
                createContact.username?.let(viewModel.tokenLiveData::postValue)
            } else {
                // false marks a non-USER account.
                viewModel.loginFailed.postValue(false)
            }
        } catch (e: Exception) {
            // true marks an exception.
            viewModel.loginFailed.postValue(true)
        }
    }
}
