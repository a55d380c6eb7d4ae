package app.menu;

import android.graphics.drawable.Drawable;

/**
 * A menu item: its content description, its icon and its click action.
 */
public interface MenuItemModel {
    String getContentDescription();

    Drawable getIcon();

    Runnable getOnClick();
}
