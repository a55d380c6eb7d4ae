package app.home.ui;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener extends AppBarLayout.Behavior.a_2 {
    @Override
    public final void a(AppBarLayout appBarLayout) {
    }
}
