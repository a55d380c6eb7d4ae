package app.di23

import android.os.Build

/** What the notification prompt reads about the device: the Android version it runs. */
class ConsentManager {
    val sdkInt: Int
        get() = Build.VERSION.SDK_INT
}
