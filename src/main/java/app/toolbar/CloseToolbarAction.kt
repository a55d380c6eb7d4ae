/*
 * Describes a toolbar close button whose icon and accessibility label come from the context. The
 * secondary constructor wraps a plain Kotlin lambda in a Runnable, and onClick returns that
 * action.
 */
package app.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import app.menu.MenuItemModel
import jaja.asda.co.uk.R

data class CloseToolbarAction(
    private val context: Context,
    override val icon: Drawable? = context.getDrawableCompat(
        R.drawable.ic_close
    ),
    override val contentDescription: String? = context.getString(
        R.string.accessibility_toolbar_close_button
    ),
    val action: Runnable?
) : MenuItemModel {
    constructor(context: Context, onToolbarActionClick: () -> Unit) : this(context, action = Runnable(onToolbarActionClick))

    override val onClick get() = action
}
