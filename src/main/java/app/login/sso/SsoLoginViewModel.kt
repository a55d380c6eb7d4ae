package app.login.sso

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.ContactService
import app.crypto2.TripleCallback
import kotlinx.coroutines.launch
import repository.IntentRepository

/**
 * The web SSO login: watches the pages the login WebView loads for the auth code of the redirect
 * and exchanges it for the customer's contact.
 */
class SsoLoginViewModel(
    private val accountService: ContactService,
    val threatMetrixRepository: TripleCallback,
    private val analyticsTracker: AnalyticsTracker,
    private val intentRepository: IntentRepository,
) : ViewModel() {

    val phoneNumberLiveData = MutableLiveData<String>()
    val tokenLiveData = phoneNumberLiveData
    val loginFailed = MutableLiveData<Boolean>()

    fun checkAuthenticationCode(url: String) {
        val code = intentRepository.parseUri(url).getQueryParameter("code") ?: return
        viewModelScope.launch {
            try {
                val contact = accountService.createContact(code, "https://portal.example/partner/apps-post-login")
                contact.getUsername()?.let(tokenLiveData::postValue) ?: loginFailed.postValue(false)
            } catch (e: Exception) {
                loginFailed.postValue(true)
            }
        }
    }
}
