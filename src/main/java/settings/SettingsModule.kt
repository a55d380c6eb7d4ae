/*
 * Registers one app-wide AppSettings with Koin, built on the application context.
 */
package settings

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object SettingsModule {
    val module = module {
        single { AppSettings(androidContext()) }
    }
}
