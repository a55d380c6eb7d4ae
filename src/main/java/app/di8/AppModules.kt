/*
 * Declares the Koin module that wires notification display, notification parsing, messaging and
 * pending-action components. Factory definitions build a new instance on each lookup, while single
 * definitions are created once and shared. Each get() is resolved from other definitions in the
 * graph.
 */
package app.di8

import app.data.store.GsonNotificationParser
import app.data.store.StoreFactory
import app.banner.contract.PendingActionStore
import app.banner.contract.ResultHandler
import app.banner.contract.SuspendLoader
import app.messaging2.ActionMessageReceiver
import app.notifications2.NotificationDisplayer
import app.notifications2.NotificationShower
import kotlinx.coroutines.Dispatchers
import messaging.MessagingServiceViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object AppModules {

    val appModule = module {

        factory<NotificationDisplayer>() {
            NotificationShower(
                context = androidContext()
            )
        }

        factory<StoreFactory>() {
            GsonNotificationParser(
                gson = get()
            )
        }

        factory<MessagingServiceViewModel>() {
            MessagingServiceViewModel(
                tokenRepository = get(),
                notificationRouter = get(),
                messageRepository = get(),
                notificationSink = get(),
                coroutineDispatcher = Dispatchers.Unconfined
            )
        }

        // One shared store backs both interfaces below.
        single { PendingActionStore(store = get(), gson = get()) }
        // SuspendLoader and ResultHandler resolve to the same PendingActionStore instance, so
        // state loaded through one is seen through the other.
        factory<SuspendLoader> { get<PendingActionStore>() }
        factory<ResultHandler> { get<PendingActionStore>() }

        single() {
            // Single, so every injection shares one receiver.
            ActionMessageReceiver(
                actionRepository = get(),
                actionMapper = get(),
                loginStatusProvider = get(),
                analyticsTracker = get()
            )
        }
    }


}
