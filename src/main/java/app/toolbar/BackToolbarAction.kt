/*
 * Describes a toolbar back button with a chevron icon and an accessibility label, plus a default
 * Runnable that calls the activity's onBackPressed. onClick exposes whatever action was given,
 * including null.
 */
package app.toolbar

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import app.menu.MenuItemModel
import jaja.asda.co.uk.R

data class BackToolbarAction(
    private val activity: FragmentActivity,
    override val icon: Drawable? = activity.getDrawableCompat(
        R.drawable.ic_shevron_left
    ),
    override val contentDescription: String? = activity.getString(
        R.string.accessibility_toolbar_back_button
    ),
    val action: Runnable? = Runnable { activity.onBackPressed() }
) : MenuItemModel {
    override val onClick get() = action
}
