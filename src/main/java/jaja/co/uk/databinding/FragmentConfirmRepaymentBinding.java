/*
 * Wraps the inflated confirm-repayment screen so callers reach its card section, two text views
 * and action button group through typed fields instead of repeated lookups. Both inflate overloads
 * lead to bind, which resolves every child in a fixed order and either builds the immutable holder
 * or throws a NullPointerException naming the first absent id. The card section is wrapped by a
 * nested binding that bind creates once the card's root view has been found.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_confirm_repayment.xml.
 */
public final class FragmentConfirmRepaymentBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts whatever root it receives to LinearLayout before
     * storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the card section, so the card's own children are reached through this
     * object rather than directly.
     */
    @NonNull
    public final ItemRepaymentCardBinding llRepaymentCard;

    @NonNull
    public final TextView tvSubmitRepaymentLast4Digits;

    @NonNull
    public final TextView tvSubmitRepaymentAmount;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    /**
     * Private, so instances come only from bind, after every child has been checked as non-null.
     */
    private FragmentConfirmRepaymentBinding(@NonNull LinearLayout rootView, @NonNull ItemRepaymentCardBinding llRepaymentCard, @NonNull TextView tvSubmitRepaymentLast4Digits, @NonNull TextView tvSubmitRepaymentAmount, @NonNull GeneralButtonGroupView btnGeneralAction) {
        this.rootView = rootView;
        this.llRepaymentCard = llRepaymentCard;
        this.tvSubmitRepaymentLast4Digits = tvSubmitRepaymentLast4Digits;
        this.tvSubmitRepaymentAmount = tvSubmitRepaymentAmount;
        this.btnGeneralAction = btnGeneralAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root is inflated without layout params from
        // any parent, and the caller must add it to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmRepaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand below; the
        // parent still supplies layout params during inflation. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_confirm_repayment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmRepaymentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.llRepaymentCard;
            View llRepaymentCard = ViewBindings.findChildViewById(rootView, id);
            if (llRepaymentCard == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives the card's found
            // root view.
            ItemRepaymentCardBinding binding_llRepaymentCard = ItemRepaymentCardBinding.bind(llRepaymentCard);

            id = R.id.tvSubmitRepaymentLast4Digits;
            TextView tvSubmitRepaymentLast4Digits = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitRepaymentLast4Digits == null) {
                break missingId;
            }

            id = R.id.tvSubmitRepaymentAmount;
            TextView tvSubmitRepaymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitRepaymentAmount == null) {
                break missingId;
            }

            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type would raise
            // a ClassCastException.
            return new FragmentConfirmRepaymentBinding((LinearLayout) rootView, binding_llRepaymentCard, tvSubmitRepaymentLast4Digits, tvSubmitRepaymentAmount, btnGeneralAction);
        }
        // Example: if the card and last-four text view are found but tvSubmitRepaymentAmount is
        // not, id holds R.id.tvSubmitRepaymentAmount here, so the message ends with that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
