/*
 * View binding for layout card_tile that can wrap either a LinearLayout or a ConstraintLayout
 * root, recorded in layoutType so that getRoot can cast container back. inflate inflates the
 * layout and hands the root to bind. bind only builds the pending-header form: it requires the
 * tooltip button and the timeline-day text, and throws with the resource name of the first one
 * missing. The two public constructors fill the shared fields from other sets of views and leave
 * the pending-header fields null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class CardTileBinding implements ViewBinding {
    // 0: ConstraintLayout root, 1: LinearLayout root.
    public final int layoutType;
    public final ViewGroup container;
    public final View dividerView;
    public final View footerView;
    public final NoPaddingTextView titleText;
    public final ImageButton btnPendingTooltip;
    public final TextView tvTimelineDay;

    /**
     * With a LinearLayout root, the options button fills dividerView and the description layout
     * fills footerView; titleText is the only text view kept.
     */
    public CardTileBinding(LinearLayout root, ImageButton optionsButton, LinearLayout descLayout, NoPaddingTextView description) {
        this.layoutType = 1;
        this.container = root;
        this.dividerView = optionsButton;
        this.footerView = descLayout;
        this.titleText = description;
        this.btnPendingTooltip = null;
        this.tvTimelineDay = null;
    }

    /**
     * With a ConstraintLayout root, dividerView is the logo container and footerView is the amount
     * text, so footerView holds a different kind of view depending on the constructor.
     */
    public CardTileBinding(ConstraintLayout root, ConstraintLayout logoContainer, NoPaddingTextView description, NoPaddingTextView amount) {
        this.layoutType = 0;
        this.container = root;
        this.dividerView = logoContainer;
        this.titleText = description;
        this.footerView = amount;
        this.btnPendingTooltip = null;
        this.tvTimelineDay = null;
    }

    /**
     * The pending header of layout/card_tile.xml (a LinearLayout root, as layoutType 1).
     */
    private CardTileBinding(LinearLayout root, ImageButton btnPendingTooltip, TextView tvTimelineDay) {
        this.layoutType = 1;
        this.container = root;
        this.dividerView = btnPendingTooltip;
        this.footerView = tvTimelineDay;
        this.titleText = null;
        this.btnPendingTooltip = btnPendingTooltip;
        this.tvTimelineDay = tvTimelineDay;
    }

    @NonNull
    public static CardTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to true would return the parent rather than the layout root,
        // so the root is inflated unattached and added afterwards; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.card_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardTileBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break out of this labelled block leaves id naming
        // the missing view. For example, id holds tvTimelineDay when only the tooltip button is
        // found.
        missingId: {
            id = R.id.btnPendingTooltip;
            ImageButton btnPendingTooltip = ViewBindings.findChildViewById(rootView, id);
            if (btnPendingTooltip == null) {
                break missingId;
            }

            id = R.id.tvTimelineDay;
            TextView tvTimelineDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTimelineDay == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CardTileBinding((LinearLayout) rootView, btnPendingTooltip, tvTimelineDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Any value other than 0 is treated as the LinearLayout case.
        switch (this.layoutType) {
            case 0: return (ConstraintLayout) this.container;
            default: return (LinearLayout) this.container;
        }
    }
}
