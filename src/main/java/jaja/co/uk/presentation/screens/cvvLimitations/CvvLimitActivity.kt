/*
 * Shows a limit screen picked by the caller. LimitLauncher.start packs a destination id, a theme
 * flag and a nested Bundle holding the edit-limit value into the Intent. onCreate reads the flag
 * to choose a theme, and onNavControllerReady starts the inflated graph at that destination and
 * passes the nested Bundle as its arguments.
 */
package jaja.co.uk.presentation.screens.cvvLimitations

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CustomerEditActions
import androidx.navigation.NavController

class CvvLimitActivity : ToolbarActivity() {

    object LimitLauncher {

        fun start(
            activity: FragmentActivity,
            cvvLimit: Int,
            limit: CustomerEditActions.EditLimit,
            statusBarState: Boolean,
        ) {
            Intent(activity, CvvLimitActivity::class.java).apply {
                putExtra("cvv_limit_param", cvvLimit)
                putExtra("status_bar_state_param", statusBarState)
                putExtra("cvv_bundle_param", Bundle().apply { putSerializable("cvv_limit_status", limit) })
                activity.startActivity(this)
            }
        }
    }

    override fun onNavControllerReady(navController: NavController) {
        // The !! throws when the activity was started without extras, so launch it only through
        // LimitLauncher.start.
        intent?.extras!!.run {
            val type = getInt("cvv_limit_param")
            val graph = navController.navInflater.inflate(R.navigation.cvv_limit_graph).apply {
                // cvvLimit must be a destination id in cvv_limit_graph; if the extra is missing,
                // getInt returns 0.
                setStartDestination(type)
            }
            navController.setGraph(graph, getBundle("cvv_bundle_param"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent?.extras?.getBoolean("status_bar_state_param") == true) {
            setTheme(R.style.AppTheme_Light)
        } else {
            setTheme(R.style.BottomSheetTheme)
        }
        // The theme is set before super.onCreate so that it takes effect when the views are
        // inflated.
        super.onCreate(savedInstanceState)
    }

}
