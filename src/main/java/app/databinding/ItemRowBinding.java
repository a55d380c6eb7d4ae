/*
 * Holds a list row's icon, title, subtitle, badge, container and right-hand view for two layout
 * shapes. One constructor takes a ConstraintLayout container and an ImageView right view; the
 * other takes LinearLayouts for both. The fields therefore use the common supertypes ViewGroup and
 * View, and both constructors assign every field once.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final ImageView icon;

    /**
     * Typed as ViewGroup so either constructor's ConstraintLayout or LinearLayout fits; code
     * needing layout-specific methods must cast.
     */
    public final ViewGroup container;

    /**
     * Holds an ImageView or a LinearLayout depending on the constructor used.
     */
    public final View rightView;

    public final NoPaddingTextView titleText;

    public final NoPaddingTextView subtitleText;

    public final View badge;

    public ItemRowBinding(ConstraintLayout root, ConstraintLayout container, View badge,
            ImageView icon, ImageView rightView, NoPaddingTextView titleText, NoPaddingTextView subtitleText) {
        this.root = root;
        this.container = container;
        this.badge = badge;
        this.icon = icon;
        this.rightView = rightView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ItemRowBinding(ConstraintLayout root, ImageView icon, LinearLayout container,
            LinearLayout rightView, NoPaddingTextView titleText, NoPaddingTextView subtitleText, View badge) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.rightView = rightView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badge = badge;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
