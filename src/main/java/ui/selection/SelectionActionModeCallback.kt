/*
 * Connects a floating text-selection ActionMode to a SelectionMenuController. The controller gives
 * the rectangle the menu is placed around, builds the menu on creation, handles clicks, and is
 * told when the mode ends. onPrepareActionMode syncs the menu with whichever actions are non-null,
 * so setting or clearing a callback and then invalidating the mode adds or removes that item.
 */
package ui.selection

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.graphics.Rect
import ui.selection.SelectionMenuItem.Copy
import ui.selection.SelectionMenuItem.Cut
import ui.selection.SelectionMenuItem.Paste
import ui.selection.SelectionMenuItem.SelectAll

internal class SelectionActionModeCallback(
    private val callback: SelectionMenuController,
) : ActionMode.Callback2() {
    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        // The float edges are cut to whole pixels when copied into the framework Rect; for
        // example, a left edge of 10.7 becomes 10.
        with(callback.contentRect) {
            outRect?.set(
                left.toInt(),
                top.toInt(),
                right.toInt(),
                bottom.toInt(),
            )
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returns true whatever the controller adds, so the mode starts even with an empty menu.
        return callback.populateMenu(mode, menu).let { true }
    }

    // Keeps the menu in sync with the actions that are currently available.
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (mode == null || menu == null) return false
        SelectionMenuController.updateMenuItem(menu, Copy, callback.onCopy)
        SelectionMenuController.updateMenuItem(menu, Paste, callback.onPaste)
        SelectionMenuController.updateMenuItem(menu, Cut, callback.onCut)
        SelectionMenuController.updateMenuItem(menu, SelectAll, callback.onSelectAll)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.handleItemClick(mode, item)
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callback.onDestroy?.invoke()
    }
}
