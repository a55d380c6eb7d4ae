/*
 * Hosts the discover layout as the activity's content view. It sets the status bar icon appearance
 * before the base onCreate runs, and it turns off the transition animation only on the first
 * onStart of each instance.
 */
package jaja.co.uk.presentation.screens.discover

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import app.config.Brand
import app.document.ui.CommonActivity
import jaja.asda.co.uk.R
import app.databinding.RootBinding

class DiscoverActivity : CommonActivity() {

    /**
     * Starts at 0, and the first onStart raises it to 1, so the transition is overridden once per
     * instance. It is not saved to the instance state, so a recreated activity starts at 0 again.
     */
    var animationStage = 0

    /**
     * Inflated without a parent on first access. NONE means the lazy is unsynchronized, so it is
     * only reached from the main thread here.
     */
    private val binding: RootBinding by lazy(LazyThreadSafetyMode.NONE) {
        RootBinding.bind(layoutInflater.inflate(R.layout.activity_discover, null, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Light status bar icons only for the "asda" brand
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            "asda" == Brand.AA.shortName
        // The window insets controller is configured before the base onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (animationStage == 0) {
            animationStage++
            overridePendingTransition(0, 0)
        }
    }

    override fun createLayoutView(): View = binding.root
}
