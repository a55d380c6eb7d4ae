package app.analytics4

import android.app.Application
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.IBraze
import com.braze.ui.inappmessage.BrazeInAppMessageManager

/**
 * The process's Braze session: configure() lets Braze follow the activities (sessions open and
 * close with them), start() lets in-app messages reach the screen.
 */
class BrazeManager(private val application: Application, private val braze: IBraze) : BrazeSession {
    override fun configure() {
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    override fun start() {
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(application)
    }
}
