package cardscreen

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.CardFragment
import snackbar.ChatSnackbarParams

/**
 * The card tab's result of the lost-or-stolen screen (kind 0 of app.card3.CardActivityResultCallback,
 * whose other kind serves the onboarding chat): 154 means a new PIN was set.
 */
class CardResultCallback(private val fragment: CardFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 0 && result.resultCode == 154) {
            fragment.showSnackbar(
                fragment.getString(R.string.lost_or_stolen_pin_is_updated),
                ChatSnackbarParams.MessagePosition.AboveBottomNavigation(
                    fragment.resources.getDimensionPixelSize(R.dimen.general_bottom_navigation_height)
                )
            )
        }
    }
}
