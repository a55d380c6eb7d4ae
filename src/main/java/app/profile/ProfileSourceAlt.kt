package app.profile

import android.app.Application

/** Product analytics, started once by the Application. */
interface ProfileSourceAlt {
    fun initialize(application: Application)
}
