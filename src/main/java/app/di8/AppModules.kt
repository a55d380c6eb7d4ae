package app.di8

import app.data.store.GsonNotificationParser
import app.data.store.StoreFactory
import app.messaging2.ActionMessageReceiver
import app.notifications2.NotificationDisplayer
import app.notifications2.NotificationShower
import kotlinx.coroutines.Dispatchers
import messaging.MessagingServiceViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object AppModules {

    val appModule = module {

        // factory: every injection builds a new instance.
        factory<NotificationDisplayer>() {
            NotificationShower(
                ctx = androidContext()
            )
        }

        factory<StoreFactory>() {
            GsonNotificationParser(
                gson = get()
            )
        }

        factory<MessagingServiceViewModel>() {
            // Unconfined runs coroutines on the caller's thread until their first suspension.
            MessagingServiceViewModel(
                sharedPrefs = get(),
                sessionHelper = get(),
                storeFactory = get(),
                notifyUser = get(),
                dispatcher = Dispatchers.Unconfined
            )
        }

        // single: one ActionMessageReceiver is created and shared by everyone who injects it.
        single() {
            ActionMessageReceiver(
                actionRepo = get(),
                storeFactory = get(),
                auth = get(),
                analytics = get()
            )
        }
    }


}
