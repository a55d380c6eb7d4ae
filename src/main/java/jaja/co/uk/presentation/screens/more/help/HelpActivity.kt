/*
 * Hosts the help navigation graph and hands it the HelpPreferences carried in the launching
 * intent. Launcher.start, or the companion start that delegates to it, puts the preferences under
 * a private extra key and starts the activity. Once the NavController is ready, the preferences
 * are read back and set as the graph's start arguments under the key helpPreferences.
 */
package jaja.co.uk.presentation.screens.more.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.authorization.UpdateMode
import jaja.asda.co.uk.R
import java.io.Serializable
import app.menu.ToolbarActivity

class HelpActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        // Null when the intent carries no such extra; the null is still placed in the arguments.
        val helpPreferences: HelpPreferences? =
            intent?.getParcelableExtra(helpPreferencesKey)
        // Start destination arguments for the help graph
        val args = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(HelpPreferences::class.java)) {
                putParcelable("helpPreferences", helpPreferences)
            } else if (Serializable::class.java.isAssignableFrom(HelpPreferences::class.java)) {
                putSerializable("helpPreferences", helpPreferences as Serializable?)
            }
        }
        navController.setGraph(R.navigation.graph_help, args)
    }

    override val refreshMode: UpdateMode get() = UpdateMode.DELAYED

    object Launcher {
        fun start(context: Context, helpPreferences: HelpPreferences) =
            Intent(context, HelpActivity::class.java).also {
                it.putExtra(helpPreferencesKey, helpPreferences)
            }.run { context.startActivity(this) }
    }

    companion object {
        fun start(context: Context, helpPreferences: HelpPreferences) = Launcher.start(context, helpPreferences)

        private const val helpPreferencesKey = "help_preferences"
    }
}
