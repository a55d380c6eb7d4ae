package start

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * For tests of single classes: starts Firebase as JajaApplication does (crash reports go through
 * it), and nothing else. Firebase's default app outlives a test in Robolectric's sandbox, so the
 * call returns the app already made when an earlier test started one.
 */
class FirebaseOnlyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
