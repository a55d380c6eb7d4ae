/*
 * Blocking screen shown while offline. It draws dialog_no_internet edge to edge, observes the
 * injected connectivity state and closes itself once isConnected emits true. Back presses are
 * swallowed, so back navigation cannot dismiss it.
 */
package jaja.co.uk.presentation.common

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.network.ConnectivityReceiver
import jaja.asda.co.uk.R
import org.koin.android.ext.android.inject

class NoInternetActivity : AppCompatActivity() {

    private val viewModel: ConnectivityReceiver by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_no_internet)
        // These flags let the layout extend behind the system bars.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        viewModel.state.isConnected.observe(this, ::onScreenStateChanged)
    }

    private fun onScreenStateChanged(isConnected: Boolean) {
        // A false emission leaves the screen open.
        if (isConnected) finish()
    }

    // Back navigation is ignored on this screen.
    override fun onBackPressed() {}

}
