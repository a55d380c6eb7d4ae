/*
 * Holds the actions a text-selection menu offers and turns them into menu items, showing each
 * action only while its callback is non-null. populateMenu builds the first menu, updateMenuItem
 * adds or removes items later, and handleItemClick runs the chosen action and closes the mode.
 * contentRect is the area the floating menu is placed around.
 */
package ui.selection

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import app.geometry.Rect2
import ui.selection.SelectionMenuItem.Copy
import ui.selection.SelectionMenuItem.Cut
import ui.selection.SelectionMenuItem.Paste
import ui.selection.SelectionMenuItem.SelectAll

internal class SelectionMenuController(val onDestroy: (() -> Unit)?) {

    var contentRect = Rect2.Zero

    var onCopy: (() -> Unit)? = null

    var onPaste: (() -> Unit)? = null

    var onCut: (() -> Unit)? = null

    var onSelectAll: (() -> Unit)? = null

    fun handleItemClick(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null item throws, and an id that matches no action returns false without closing the
        // mode.
        when (item!!.itemId) {
            Copy.itemId -> onCopy?.invoke()
            Paste.itemId -> onPaste?.invoke()
            Cut.itemId -> onCut?.invoke()
            SelectAll.itemId -> onSelectAll?.invoke()
            else -> return false
        }
        // The mode is finished after any known action, so the menu closes even if that action's
        // callback has been cleared.
        mode?.finish()
        return true
    }

    fun populateMenu(mode: ActionMode?, menu: Menu?) {
        // Both arguments must be non-null, or IllegalArgumentException is thrown before any item
        // is added.
        requireNotNull(menu)
        requireNotNull(mode)
        onCopy?.let { addMenuItem(menu, Copy) }
        onPaste?.let { addMenuItem(menu, Paste) }
        onCut?.let { addMenuItem(menu, Cut) }
        onSelectAll?.let { addMenuItem(menu, SelectAll) }
    }

    companion object {
        fun addMenuItem(menu: Menu, menuItem: SelectionMenuItem) {
            val title = when (menuItem) {
                Copy -> android.R.string.copy
                Paste -> android.R.string.paste
                Cut -> android.R.string.cut
                SelectAll -> android.R.string.selectAll
            }
            // Group 0 and each item's own order fix its place in the menu, and
            // SHOW_AS_ACTION_IF_ROOM puts it on the bar when there is space.
            menu.add(0, menuItem.itemId, menuItem.order, title)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        fun updateMenuItem(menu: Menu, menuItem: SelectionMenuItem, callback: (() -> Unit)?) {
            // The menu changes only when the callback's presence and the item's presence disagree,
            // so repeated prepares add no duplicate items.
            if (callback != null && menu.findItem(menuItem.itemId) == null) {
                addMenuItem(menu, menuItem)
            } else if (callback == null && menu.findItem(menuItem.itemId) != null) {
                menu.removeItem(menuItem.itemId)
            }
        }
    }
}
