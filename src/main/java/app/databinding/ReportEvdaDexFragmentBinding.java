/*
 * Holds references to the widgets of the report_evda_dex_fragment screen: a card preview, two
 * option containers each paired with a check box (stolen and lost), and a button group. Both
 * inflate overloads pass the inflated root to bind. bind finds the six children in declaration
 * order and either returns a filled instance or throws, naming the first absent id. Types are
 * written fully qualified here instead of imported, which changes nothing at runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/report_evda_dex_fragment.xml.
 */
public final class ReportEvdaDexFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot, and set only after bind has found all six children.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.card.VirtualCardPreview cardView;

    /**
     * The containers and check boxes are separate fields, so code handling a tap on a container
     * must update the matching check box itself. The binding links clOptionStolen to cbCardStolen,
     * and clOptionLost to cbCardLost, only by name.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOptionStolen;

    @NonNull
    public final android.widget.CheckBox cbCardStolen;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOptionLost;

    @NonNull
    public final android.widget.CheckBox cbCardLost;

    /**
     * A custom button group view found by id like the rest. Its own buttons are not exposed as
     * fields here.
     */
    @NonNull
    public final jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView generalButtonGroupView;

    private ReportEvdaDexFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull jaja.co.uk.presentation.common.widgets.card.VirtualCardPreview cardView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clOptionStolen, @NonNull android.widget.CheckBox cbCardStolen, @NonNull androidx.constraintlayout.widget.ConstraintLayout clOptionLost, @NonNull android.widget.CheckBox cbCardLost, @NonNull jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView generalButtonGroupView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clOptionStolen = clOptionStolen;
        this.cbCardStolen = cbCardStolen;
        this.clOptionLost = clOptionLost;
        this.cbCardLost = cbCardLost;
        this.generalButtonGroupView = generalButtonGroupView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the screen's root is detached and gets no parent layout params.
     */
    @NonNull
    public static ReportEvdaDexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportEvdaDexFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params through attachToRoot false, and attaching is a
        // separate addView. That call throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.report_evda_dex_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportEvdaDexFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, and a null result breaks out with that id
        // kept. For example, if cbCardStolen is missing, the card preview and stolen container
        // were found, the lost option and button group are never searched, and the message names
        // cbCardStolen.
        missingId: {
            id = R.id.cardView;
            jaja.co.uk.presentation.common.widgets.card.VirtualCardPreview cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.clOptionStolen;
            androidx.constraintlayout.widget.ConstraintLayout clOptionStolen = ViewBindings.findChildViewById(rootView, id);
            if (clOptionStolen == null) {
                break missingId;
            }

            id = R.id.cbCardStolen;
            android.widget.CheckBox cbCardStolen = ViewBindings.findChildViewById(rootView, id);
            if (cbCardStolen == null) {
                break missingId;
            }

            id = R.id.clOptionLost;
            androidx.constraintlayout.widget.ConstraintLayout clOptionLost = ViewBindings.findChildViewById(rootView, id);
            if (clOptionLost == null) {
                break missingId;
            }

            id = R.id.cbCardLost;
            android.widget.CheckBox cbCardLost = ViewBindings.findChildViewById(rootView, id);
            if (cbCardLost == null) {
                break missingId;
            }

            id = R.id.generalButtonGroupView;
            jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView generalButtonGroupView = ViewBindings.findChildViewById(rootView, id);
            if (generalButtonGroupView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root must be a LinearLayout or this
            // cast throws ClassCastException, which differs from the missing-view exception.
            return new ReportEvdaDexFragmentBinding((android.widget.LinearLayout) rootView, cardView, clOptionStolen, cbCardStolen, clOptionLost, cbCardLost, generalButtonGroupView);
        }
        // Turns the id left from the failed lookup into its resource name, so the message
        // identifies one view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
