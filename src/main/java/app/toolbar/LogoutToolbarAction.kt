package app.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import app.menu.MenuItemModel
import jaja.asda.co.uk.R

/**
 * A toolbar logout button whose icon and non-null label are resolved from the context. The action
 * defaults to null, so onClick is null unless the caller supplies one.
 */
data class LogoutToolbarAction(
    private val context: Context,
    override val icon: Drawable? = context.getDrawableCompat(R.drawable.ic_logout),
    override val contentDescription: String = context.getString(R.string.accessibility_toolbar_log_out_button),
    val action: Runnable? = null
) : MenuItemModel {
    override val onClick get() = action
}
