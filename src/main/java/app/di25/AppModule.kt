/*
 * Registers Koin factories that bind RatingStore and SessionController to RatingPrefs and
 * PromptPrefs, each built from the Android context and a fixed name string.
 */
package app.di25

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.payment2.RatingStore
import app.prompt.PromptPrefs
import app.prompt.RatingPrefs
import session2.SessionController

// Конфигурация Koin (компонентов)
val AppModule: Module = module {

    factory<RatingStore> {
        RatingPrefs(androidContext(), "GooglePlay")
    }

    // Because this is a factory, every injection builds a new PromptPrefs, and no instance is
    // shared.
    factory<SessionController> {
        PromptPrefs(androidContext(), "NotificationPreferences")
    }
}
