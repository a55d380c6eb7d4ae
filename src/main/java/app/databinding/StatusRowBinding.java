/*
 * Holds a status row's icon, label and extra view for two layout shapes. type records which
 * constructor ran: 0 for a plain View container with a text extra view, 1 for LinearLayout
 * container and extra view. getRoot returns the container in both cases.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class StatusRowBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Set only by the constructors, to 0 or 1, and read only by getRoot.
     */
    public final int type;
    public final View container;

    public final ImageView icon;

    public final NoPaddingTextView labelText;

    public final View extraView;

    public StatusRowBinding(View container, ImageView icon, NoPaddingTextView labelText, NoPaddingTextView extraView) {
        this.type = 0;
        this.container = container;
        this.icon = icon;
        this.labelText = labelText;
        this.extraView = extraView;
    }

    public StatusRowBinding(LinearLayout container, ImageView icon, LinearLayout extraView, NoPaddingTextView labelText) {
        this.type = 1;
        this.container = container;
        this.icon = icon;
        this.extraView = extraView;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        // The type 1 cast always succeeds because that constructor accepts only a LinearLayout
        // container.
        switch (type) {
            case 0:
                return container;
            default:
                return (LinearLayout) container;
        }
    }

}
