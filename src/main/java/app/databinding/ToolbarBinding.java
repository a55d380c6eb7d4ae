package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/**
 * Holds the toolbar views: the back and close buttons, the title, and the header and footer
 * layouts. All fields are final and set once. getRoot returns the ConstraintLayout passed as root.
 */
public final class ToolbarBinding implements h5.a_2 {

    public final ConstraintLayout root;

    public final ImageButton backButton;

    public final ImageButton closeButton;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout footerLayout;

    public final NoPaddingTextView titleText;

    public ToolbarBinding(ConstraintLayout root, ImageButton backButton, ImageButton closeButton,
            ConstraintLayout headerLayout, ConstraintLayout footerLayout, NoPaddingTextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
