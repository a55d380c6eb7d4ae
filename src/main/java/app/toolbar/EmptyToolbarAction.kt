package app.toolbar

import android.graphics.drawable.Drawable
import app.menu.MenuItemModel

/**
 * A toolbar item with no icon, label or action by default, so onClick is null unless values are
 * passed.
 */
data class EmptyToolbarAction(
    override val icon: Drawable? = null,
    override val contentDescription: String? = null,
    val action: Runnable? = null
) : MenuItemModel {
    override val onClick get() = action
}
