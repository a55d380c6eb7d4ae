/*
 * Reads the card's lost-or-stolen availability from the launching intent and uses it to choose the
 * start screen of the stolen-card navigation graph before installing that graph. If the intent,
 * the extra or the enum cast is missing, no graph is set at all.
 */
package jaja.co.uk.presentation.screens.card.fendeNia

import android.os.Build
import androidx.navigation.NavController
import app.cardlock.FendeNiaAvailability
import app.cardlock.ViewUtils
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class EvdaDexActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        // From Android 13 the value comes through ViewUtils.getFendeNiaAvailability; older
        // versions read the serializable extra "lost_or_stolen_available" directly.
        intent?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    ViewUtils.getFendeNiaAvailability(it) as? FendeNiaAvailability
                else
                    it.getSerializableExtra("lost_or_stolen_available") as? FendeNiaAvailability
                )?.let { card ->
                    val navGraph =
                        navController.navInflater.inflate(R.navigation.graph_card_stolen)
                    // The start destination has to be changed before setGraph, because that call
                    // shows the graph's start screen; any availability other than the two named
                    // values opens settings.
                    navGraph.setStartDestination(
                        when (card) {
                            FendeNiaAvailability.AVAILABLE -> R.id.fendeNiaSelectOptionFragment
                            FendeNiaAvailability.LIMITED_FOR_SEVEN_DAYS -> R.id.fendeNiaCardWasReportedFragment
                            else -> R.id.cardStolenSettingsFragment
                        }
                    )
                    navController.setGraph(navGraph, null)
                }
        }
    }
}
