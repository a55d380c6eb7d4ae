/*
 * Opens the rewards adjustment screen for a tapped timeline activity whose icon reference is "R",
 * passing the entry's body text; any other entry is ignored.
 */
package app.navigation

import account.timeline.AccountActivity
import androidx.fragment.app.FragmentActivity
import app.timeline2.TimelineEntity
import jaja.co.uk.presentation.screens.timeline.rewardsadjustment.AsdaRewardsAdjustmentActivity
import launcher.IntentLauncher

class RewardsAdjustmentHandler(private val intentLauncher: IntentLauncher) :
    DialogNavigator {

    override fun show(activity: FragmentActivity, timelineEntity: TimelineEntity) {
        // Throws ClassCastException if the entity is not an AccountActivity.
        val model = timelineEntity.entity as AccountActivity

        // Only entries with type code "R" open the rewards adjustment screen
        if (model.iconRef == "R") {
            intentLauncher.launch<AsdaRewardsAdjustmentActivity>(
                activity,
                "EXTRA_BODY_COPY" to model.body
            )
        }
    }
}
