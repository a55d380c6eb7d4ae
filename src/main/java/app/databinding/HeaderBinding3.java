/*
 * Holds typed references to the views of a header card layout: an action button, four
 * ConstraintLayout sections, a HeaderView, two icons and five text views. Each one is set once by
 * the constructor and never reassigned, and the class declares no model variable, so it only gives
 * direct access to these views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralSmallButton;
import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView;

public abstract class HeaderBinding3 extends ViewDataBinding {

    public final GeneralSmallButton actionButton;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout middleLayout;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout cardLayout;

    public final HeaderView headerView;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final NoPaddingTextView titleText;

    public final NoPaddingTextView subtitleText;

    public final NoPaddingTextView bodyText;

    public final NoPaddingTextView captionText;

    public final NoPaddingTextView linkText;

    public HeaderBinding3(Object _bindingComponent, View _root,
            GeneralSmallButton actionButton, ConstraintLayout topLayout, ConstraintLayout
            middleLayout, ConstraintLayout bottomLayout, ConstraintLayout cardLayout, HeaderView
            headerView, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            NoPaddingTextView titleText, NoPaddingTextView subtitleText, NoPaddingTextView bodyText
            , NoPaddingTextView captionText, NoPaddingTextView linkText) {
        // Zero observed-field slots, so the base class tracks no model fields for this layout.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.cardLayout = cardLayout;
        this.headerView = headerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.linkText = linkText;
    }

}
