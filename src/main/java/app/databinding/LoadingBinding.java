/*
 * Holds a loading view's icon and message text in one of two shapes chosen by type. Type 0, from
 * bind, uses a ConstraintLayout root as both container and fallback view. The four-argument
 * constructor fixes type 2, with a ProgressBar container and a separate fallback view. getRoot
 * returns the container for types 0 and 1 and the fallback view for any other type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class LoadingBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Selects the getRoot branch. The first constructor takes it from the caller; the second fixes
     * it at 2.
     */
    public final int type;
    public final View container;

    public final ImageView icon;

    public final NoPaddingTextView messageText;

    public final View fallbackView;

    public LoadingBinding(ConstraintLayout container, ImageView icon,
            NoPaddingTextView messageText, View fallbackView, int type) {
        this.type = type;

        this.container = container;
        this.icon = icon;
        this.messageText = messageText;
        this.fallbackView = fallbackView;
    }

    public LoadingBinding(View fallbackView, ImageView icon, ProgressBar container,
            NoPaddingTextView messageText) {
        this.type = 2;
        this.fallbackView = fallbackView;
        this.icon = icon;
        this.container = container;
        this.messageText = messageText;
    }

    /** Binds the children that a button layout inflated into the ConstraintLayout rootView. */
    public static LoadingBinding bind(View rootView) {
        // id always holds the ID being looked up, so the exception names the first missing child.
        // icon is checked before messageText.
        int id = R.id.icon;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = R.id.messageText;
            NoPaddingTextView messageText = rootView.findViewById(id);
            if (messageText != null) {
                // rootView serves as both container and fallback; with type 0, getRoot returns it
                // through getContainer.
                return new LoadingBinding((ConstraintLayout) rootView, icon, messageText, rootView, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Both branches cast container to ConstraintLayout. getRoot calls this only for types 0 and 1.
     */
    public ConstraintLayout getContainer() {
        switch (type) {
            case 0:
                return (ConstraintLayout) container;
            default:
                return (ConstraintLayout) container;
        }
    }

    @Override
    public View getRoot() {
        switch (type) {
            case 0:
            case 1:
                return getContainer();
            default:
                return fallbackView;
        }
    }
}
