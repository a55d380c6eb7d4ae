package app.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import app.menu.MenuItemModel
import jaja.asda.co.uk.R

/**
 * A toolbar help button whose icon and non-null label are resolved from the context. The caller
 * must pass the action, which onClick returns as given.
 */
data class HelpToolbarAction(
    private val context: Context,
    override val icon: Drawable? = context.getDrawableCompat(R.drawable.ic_help),
    override val contentDescription: String = context.getString(R.string.accessibility_toolbar_help_button),
    val action: Runnable?
) : MenuItemModel {
    override val onClick get() = action
}
