/*
 * Observes a lifecycle and, on each resume, sends a ContactCustomerSupportEvent through
 * repositoryHolder.source when the screen it was built for is LOST_OR_STOLEN; other screens send
 * nothing.
 */
package jaja.co.uk.presentation.screens.more.help

import app.analytics.ContactCustomerSupportEvent
import analytics.ContactSupportScreen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.usecase.GatewayHolder as RepositoryHolder
import dispatchers.DispatcherProvider
import viewmodel.coroutines.CommonViewModel

class HelpViewModel(
    private val contactSupportScreen: ContactSupportScreen,
    supportNavigator: RepositoryHolder,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker), DefaultLifecycleObserver {

    private val repositoryHolder = supportNavigator

    override fun onStart(owner: LifecycleOwner) {

    }
  
    override fun onResume(owner: LifecycleOwner) {
        // Because this runs in onResume rather than onCreate, the event repeats each time the
        // owner returns to the foreground, such as coming back from another activity.
        when(contactSupportScreen) {
            ContactSupportScreen.LOST_OR_STOLEN -> {
                repositoryHolder.source.track(ContactCustomerSupportEvent())
            }
            else -> {}
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {


    }

    override fun onStop(owner: LifecycleOwner) {

    }
}
