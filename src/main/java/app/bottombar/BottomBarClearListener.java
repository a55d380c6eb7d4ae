/*
 * Animator listener that sets the bottom app bar's b field to null once an animation ends, so the
 * bar no longer holds that reference.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarClearListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomBarClearListener(BottomAppBar b) {
        this.bar = b;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        bar.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bar = this.bar;
        // getClass() throws NullPointerException when bar is null, before the field write.
        bar.getClass();
        bar.b = null;
    }
}
