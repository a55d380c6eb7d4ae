/*
 * Animator listener that clears the bottom app bar's c field when an animation ends; its start
 * callback only checks the bar for null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarEndListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomBarEndListener(BottomAppBar b) {
        this.bar = b;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        bar.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bar = this.bar;
        // Throws NullPointerException before the write if bar is null.
        bar.getClass();
        bar.c = null;
    }
}
