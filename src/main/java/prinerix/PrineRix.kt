/*
 * Koin module registering three singletons: the Braze instance built from the Android context, a
 * PushTokenRegistrar bound under AnalyticsTracker and fed that instance, and an
 * ActionIntentTracker built with the application.
 */
package prinerix

import app.push.PushTokenListener as AnalyticsTracker
import app.notify.ActionIntentTracker
import app.notify.BrazeEventTracker
import app.notify.PushTokenRegistrar
import com.braze.Braze
import com.braze.IBraze
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val prineRix = module {
    single<IBraze> { Braze.getInstance(androidContext()) }
    // AnalyticsTracker is an import alias, so this binds the PushTokenListener type.
    single<AnalyticsTracker> {
        PushTokenRegistrar(
            braze = get<IBraze>(),
        )
    }
    single<BrazeEventTracker> {
        ActionIntentTracker(
            application = androidApplication(),
        )
    }
}
