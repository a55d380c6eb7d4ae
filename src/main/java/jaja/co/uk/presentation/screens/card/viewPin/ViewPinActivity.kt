/*
 * Shows the view-PIN screen: it fades in and lays its content out behind the status and navigation
 * bars. When the feature flag is on, it also launches the splash screen. Closing it with finish
 * plays a fade-out exit. Authorization requests close this screen before the inherited handling
 * runs.
 */
package jaja.co.uk.presentation.screens.card.viewPin

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.document.ui.CommonActivity
import config.FeatureFlags
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.ActivityViewPinBinding
import jaja.co.uk.presentation.screens.splash.SplashActivity

class ViewPinActivity : CommonActivity() {

    /**
     * The binding is created on first use in createLayoutView. It is only touched on the main
     * thread, so the lazy needs no locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityViewPinBinding.inflate(layoutInflater) }

    override fun createLayoutView(): View {
        return binding.root
    }

    override fun openAuthorization() {
        // The screen is finished before the inherited authorization handling runs, so it does not
        // remain behind whatever that handling opens.
        finish()
        super.openAuthorization()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Restart the app from the splash screen in a fresh task
        if (FeatureFlags.FEATURE_FLAG_ENABLED) {
            val intent = Intent(this, SplashActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the current task, including this activity,
            // before the splash screen starts.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // An enter animation of 0 means the screen being revealed does not animate; only the
        // closing screen fades out.
        overridePendingTransition(INITIAL_VALUE, android.R.anim.fade_out)
    }

    private companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
