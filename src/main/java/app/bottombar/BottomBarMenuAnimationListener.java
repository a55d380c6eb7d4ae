/*
 * Animator listener that, when an animation finishes without being cancelled, swaps in any pending
 * menu resource on the bottom app bar and then hands the menu view, offset and flags to the bar's
 * i method.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarMenuAnimationListener extends AnimatorListenerAdapter {

    /**
     * Set by onAnimationCancel; Android calls onAnimationEnd after a cancel too, so this flag
     * makes that end call do nothing.
     */
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean animateMenu;

    public BottomBarMenuAnimationListener(
            BottomAppBar b,
            ActionMenuView actionMenuView,
            int menuOffset,
            boolean menuAnimateMenu
    ) {
        this.bar = b;
        this.menuView = actionMenuView;
        this.offset = menuOffset;
        this.animateMenu = menuAnimateMenu;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        boolean hasPendingMenu;
        if (!this.cancelled) {
            BottomAppBar bar = this.bar;
            int menuResId = bar.j;
            if (menuResId != 0) {
                hasPendingMenu = true;
            } else {
                hasPendingMenu = false;
            }
            // A pending menu resource replaces the current menu.
            if (menuResId != 0) {
                // Reset before inflating so the same resource is not applied again; clearing first
                // keeps inflateMenu from appending items to the old menu.
                bar.j = 0;
                bar.getMenu().clear();
                bar.inflateMenu(menuResId);
            }
            bar.i(this.menuView, this.offset, this.animateMenu, hasPendingMenu);
        }
    }
}
