/*
 * Mirrors the contact store's profile stream into a state flow that screens read through
 * EmailState.flow(). Collection starts when the view model is built and runs in viewModelScope
 * until the view model is cleared.
 */
package emailsupport

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.model.UserProfile
import app.contact.ContactStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The contact-support screen for editing an e-mail: the profile's current address. */
class EmailSupportViewModel(
    private val contacts: ContactStore,
    private val tracker: AnalyticsTracker,
) : ViewModel() {

    val coroutineScope: CoroutineScope
        get() = viewModelScope

    val emailState = EmailState()

    init {
        viewModelScope.launch {
            // Every emission overwrites the held profile, so readers only see the latest one.
            contacts.observeContacts().collect { emailState.profile.value = it }
        }
    }

    /** Null until the profile is read. */
    class EmailState {
        internal val profile = MutableStateFlow<UserProfile?>(null)

        fun flow(): Flow<UserProfile?> = profile
    }
}
