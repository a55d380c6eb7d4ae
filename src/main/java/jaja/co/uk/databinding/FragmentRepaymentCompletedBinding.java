/*
 * Binds the repayment-completed layout: a LinearLayout root holding two ConstraintLayout Groups
 * and one button group. Either inflate overload produces the root and passes it to bind. bind
 * checks the three children in field order and constructs the holder only when all exist.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_repayment_completed.xml.
 */
public final class FragmentRepaymentCompletedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together, so
     * toggling this field shows or hides a set of views at once.
     */
    @NonNull
    public final Group grpRating;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final Group grpCommon;

    private FragmentRepaymentCompletedBinding(@NonNull LinearLayout rootView, @NonNull Group grpRating, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull Group grpCommon) {
        this.rootView = rootView;
        this.grpRating = grpRating;
        this.btnGeneralAction = btnGeneralAction;
        this.grpCommon = grpCommon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRepaymentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRepaymentCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout root for bind. Attaching to
        // parent is done by hand afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_repayment_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRepaymentCompletedBinding bind(@NonNull View rootView) {
        int id;
        // If grpRating and grpCommon are both missing, the message names grpRating, because it is
        // checked first and the break skips the rest.
        missingId: {
            id = R.id.grpRating;
            Group grpRating = ViewBindings.findChildViewById(rootView, id);
            if (grpRating == null) {
                break missingId;
            }

            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.grpCommon;
            Group grpCommon = ViewBindings.findChildViewById(rootView, id);
            if (grpCommon == null) {
                break missingId;
            }

            // The root cast needs the layout's top element to be a LinearLayout; otherwise this
            // throws ClassCastException.
            return new FragmentRepaymentCompletedBinding((LinearLayout) rootView, grpRating, btnGeneralAction, grpCommon);
        }
        // Runs only after a break, with id set to the failed lookup's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
