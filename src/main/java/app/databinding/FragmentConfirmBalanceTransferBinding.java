/*
 * Binds fragment_confirm_balance_transfer: one button group and one summary TextView under a
 * LinearLayout root. The single-argument inflate delegates with no parent, while the
 * three-argument inflate builds the tree and optionally attaches it. Both hand the root to bind,
 * which returns an instance only when both children exist.
 */
package app.databinding;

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
 * View binding of layout/fragment_confirm_balance_transfer.xml.
 */
public final class FragmentConfirmBalanceTransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final TextView tvBalanceTransferConfirmSummary;

    private FragmentConfirmBalanceTransferBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull TextView tvBalanceTransferConfirmSummary) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.tvBalanceTransferConfirmSummary = tvBalanceTransferConfirmSummary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmBalanceTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmBalanceTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets parent shape the layout params. addView below attaches only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_confirm_balance_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmBalanceTransferBinding bind(@NonNull View rootView) {
        int id;
        // For example, if btnGeneralAction is present but the summary view is absent, the second
        // break leaves id as R.id.tvBalanceTransferConfirmSummary.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.tvBalanceTransferConfirmSummary;
            TextView tvBalanceTransferConfirmSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTransferConfirmSummary == null) {
                break missingId;
            }

            // Reached only with both views found; a root of any type other than LinearLayout makes
            // the cast throw.
            return new FragmentConfirmBalanceTransferBinding((LinearLayout) rootView, btnGeneralAction, tvBalanceTransferConfirmSummary);
        }
        // The numeric id is turned into its resource name so the exception says which view the
        // layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
