/*
 * A menu entry's icon, content description and click action, each nullable.
 */
package app.menu

import android.graphics.drawable.Drawable

interface MenuItemModel {
    val contentDescription: String?

    val icon: Drawable?

    val onClick: Runnable?
}
