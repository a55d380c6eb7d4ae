/*
 * Binds the repayment-declined layout, a LinearLayout root with a description TextView and a
 * button group, both required. The one-argument inflate forwards to the three-argument one, which
 * inflates the root and hands it to bind. bind looks up the two children in order and either
 * returns the holder or throws naming the first one absent.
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
 * View binding of layout/fragment_repayment_declined.xml.
 */
public final class FragmentRepaymentDeclinedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDeclinedDescription;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    private FragmentRepaymentDeclinedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeclinedDescription, @NonNull GeneralButtonGroupView btnGeneralAction) {
        this.rootView = rootView;
        this.tvDeclinedDescription = tvDeclinedDescription;
        this.btnGeneralAction = btnGeneralAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRepaymentDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attachment, so the root receives no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRepaymentDeclinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below when requested, which
        // then needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_repayment_declined, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRepaymentDeclinedBinding bind(@NonNull View rootView) {
        int id;
        // The break target carries control to the error path with id still naming the view that
        // failed.
        missingId: {
            id = R.id.tvDeclinedDescription;
            TextView tvDeclinedDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclinedDescription == null) {
                break missingId;
            }

            // Only reached once tvDeclinedDescription exists. If both children are missing, the
            // message names tvDeclinedDescription.
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            // Casting rootView requires the layout's top element to be a LinearLayout.
            return new FragmentRepaymentDeclinedBinding((LinearLayout) rootView, tvDeclinedDescription, btnGeneralAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
