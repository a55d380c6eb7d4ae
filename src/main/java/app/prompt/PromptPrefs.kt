/*
 * Keeps two prompt flags in named shared preferences: start() and stop() set them, isActive() and
 * isPaused() read them, and each reads false until set.
 */
package app.prompt

import android.content.Context
import app.keystore.PreferenceConfig
import session2.SessionController

class PromptPrefs(context: Context, name: String) :
    PreferenceConfig(context, name), SessionController
{
    override fun isActive(): Boolean
        {
            return context.getSharedPreferences(name, 0).getBoolean("hasUserActionedStartUpPrompt", false)
        }

    override fun isPaused(): Boolean
        {
            return context.getSharedPreferences(name, 0).getBoolean("hasUserSeenNativePermissionPrompt", false)
        }

    override fun start()
    {
        // commit() writes before returning, so the next read already sees true.
        context.getSharedPreferences(name, 0).edit().putBoolean("hasUserActionedStartUpPrompt", true).commit()
    }

    override fun stop()
    {
        context.getSharedPreferences(name, 0).edit().putBoolean("hasUserSeenNativePermissionPrompt", true).commit()
    }
}
