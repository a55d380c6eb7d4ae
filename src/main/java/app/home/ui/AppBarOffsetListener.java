/*
 * Drag callback that stops users from dragging the app bar by touching the bar itself.
 */
package app.home.ui;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener extends AppBarLayout.Behavior.DragCallback {
    @Override
    public final boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
