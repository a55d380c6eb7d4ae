/*
 * Shows a Compose screen inside a classic fragment: onCreateView builds a ComposeView itself
 * instead of inflating a layout, and passes the fragment to DeviceTimeInvalidContent so the
 * composable can act on its host.
 */
package jaja.co.uk.presentation.screens.splash.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import splash.maintenance.DeviceTimeInvalidContent

class DeviceTimeInvalidFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            DeviceTimeInvalidContent(this@DeviceTimeInvalidFragment)
        }
        return view
    }
}
