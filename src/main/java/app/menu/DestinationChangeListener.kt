package app.menu

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangeListener (
    val activity: ToolbarActivity
) : NavController.OnDestinationChangedListener {

    /**
     * Each destination change replaces the toolbar title with the destination's label.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.binding.titleText.text = destination.label
    }
}
