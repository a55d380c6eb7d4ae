package settings

import android.content.Context

/**
 * The app's own settings file (private shared preferences). [load] reads the file into memory
 * (SharedPreferences loads on a background thread and blocks the first read until it is done).
 */
class AppSettings(private val context: Context) {
    fun load() {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).all
    }

    private companion object {
        const val FILE_NAME = "app_settings"
    }
}
