/*
 * Callback for a floating action button that shifts the button horizontally by the bar's f result
 * for a stored offset, then passes the button a second callback through k.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomBarOffsetTranslation extends FloatingActionButton.a_2 {

    public final BottomAppBar bar;
    public final int offset;

    public BottomBarOffsetTranslation(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public final void a(FloatingActionButton button) {
        // Translation is applied before k runs, using the offset fixed at construction.
        button.setTranslationX(this.bar.f(this.offset));
        button.k(
            new FloatingActionButton.a_2() {
                @Override
                public final void b() {
                    BottomAppBar bar = BottomBarOffsetTranslation.this.bar;
                    int value = BottomAppBar.m;
                    bar.getClass();
                }
            },
            true
        );
    }
}
