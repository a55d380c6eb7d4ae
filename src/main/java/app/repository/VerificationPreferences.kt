/*
 * Stores one boolean flag in the tracker's private SharedPreferences file; it reads false when the
 * flag has never been set.
 */
package app.repository

import android.content.Context
import app.prompt.ActivityTracker
import store.Toggle

class VerificationPreferences(val storage: ActivityTracker) : Toggle {

    override fun isEnabled(): Boolean =
        storage.context.getSharedPreferences(
            storage.prefsName,
            Context.MODE_PRIVATE
        ).getBoolean("hasUserDiscardedVerification", false)

    override fun setEnabled(enabled: Boolean) {
        val sharedPref = storage.context.getSharedPreferences(
            storage.prefsName,
            Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean("hasUserDiscardedVerification", enabled)
            // commit writes synchronously, so the new value is persisted before setEnabled
            // returns.
            commit()
        }
    }
}
