/*
 * Binds the received-payments layout: a LinearLayout root and eighteen required child views,
 * covering a repayments list, balance and minimum-payment labels, a button group, a direct-debit
 * container and a show/hide toggle. Inflation goes through either inflate overload and always ends
 * in bind. bind resolves every child in a fixed order and builds the holder only when all are
 * present. Any single absence makes the whole bind fail, so there is no partial holder with null
 * fields.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_received_payments.xml.
 */
public final class FragmentReceivedPaymentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvRepayments;

    @NonNull
    public final TextView tvOutstandingBalance;

    @NonNull
    public final TextView tvOutstandingBalanceMonth;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvLastStatementBalance;

    @NonNull
    public final TextView tvLastStatementBalanceMonth;

    @NonNull
    public final TextView tvRepaymentsReceivedMonth;

    @NonNull
    public final TextView tvMinimumPaymentPrice;

    @NonNull
    public final TextView tvMinimumPaymentMonth;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvRepaymentsReceivedPrice;

    @NonNull
    public final TextView tvNoRepayments;

    @NonNull
    public final ConstraintLayout clDirectDebit;

    @NonNull
    public final LinearLayout llShowHideReceivedRepayments;

    @NonNull
    public final TextView toggleLabel;

    @NonNull
    public final ImageView toggleArrow;

    @NonNull
    public final TextView tvPaymentProcessingHint;

    /**
     * Parameters are assigned in the same order bind passes them. Many are TextViews, so swapping
     * two arguments would still compile but bind each field to the wrong view.
     */
    private FragmentReceivedPaymentsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRepayments, @NonNull TextView tvOutstandingBalance, @NonNull TextView tvOutstandingBalanceMonth, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull TextView tvHint, @NonNull TextView tvLastStatementBalance, @NonNull TextView tvLastStatementBalanceMonth, @NonNull TextView tvRepaymentsReceivedMonth, @NonNull TextView tvMinimumPaymentPrice, @NonNull TextView tvMinimumPaymentMonth, @NonNull TextView tvDescription, @NonNull TextView tvRepaymentsReceivedPrice, @NonNull TextView tvNoRepayments, @NonNull ConstraintLayout clDirectDebit, @NonNull LinearLayout llShowHideReceivedRepayments, @NonNull TextView toggleLabel, @NonNull ImageView toggleArrow, @NonNull TextView tvPaymentProcessingHint) {
        this.rootView = rootView;
        this.rvRepayments = rvRepayments;
        this.tvOutstandingBalance = tvOutstandingBalance;
        this.tvOutstandingBalanceMonth = tvOutstandingBalanceMonth;
        this.btnGeneralAction = btnGeneralAction;
        this.tvHint = tvHint;
        this.tvLastStatementBalance = tvLastStatementBalance;
        this.tvLastStatementBalanceMonth = tvLastStatementBalanceMonth;
        this.tvRepaymentsReceivedMonth = tvRepaymentsReceivedMonth;
        this.tvMinimumPaymentPrice = tvMinimumPaymentPrice;
        this.tvMinimumPaymentMonth = tvMinimumPaymentMonth;
        this.tvDescription = tvDescription;
        this.tvRepaymentsReceivedPrice = tvRepaymentsReceivedPrice;
        this.tvNoRepayments = tvNoRepayments;
        this.clDirectDebit = clDirectDebit;
        this.llShowHideReceivedRepayments = llShowHideReceivedRepayments;
        this.toggleLabel = toggleLabel;
        this.toggleArrow = toggleArrow;
        this.tvPaymentProcessingHint = tvPaymentProcessingHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReceivedPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReceivedPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind can search and cast it. When attachToParent is
        // true, the manual addView below requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_received_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReceivedPaymentsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its resource id into id before testing the result. A break therefore
        // leaves id naming the view that failed, which the code after the block uses in its
        // message.
        missingId: {
            // Lookups run in the order of the fields. Only the first missing view is reported: if
            // tvHint and tvDescription are both absent, tvHint, checked fifth, is named, and
            // tvDescription, checked eleventh, is never reached.
            id = R.id.rvRepayments;
            RecyclerView rvRepayments = ViewBindings.findChildViewById(rootView, id);
            if (rvRepayments == null) {
                break missingId;
            }

            id = R.id.tvOutstandingBalance;
            TextView tvOutstandingBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstandingBalance == null) {
                break missingId;
            }

            id = R.id.tvOutstandingBalanceMonth;
            TextView tvOutstandingBalanceMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstandingBalanceMonth == null) {
                break missingId;
            }

            // The button group is a project widget type, so the view found under this id must be
            // that class. A view of another class does not break to the error path; the assignment
            // fails with a ClassCastException instead.
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvLastStatementBalance;
            TextView tvLastStatementBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvLastStatementBalance == null) {
                break missingId;
            }

            id = R.id.tvLastStatementBalanceMonth;
            TextView tvLastStatementBalanceMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvLastStatementBalanceMonth == null) {
                break missingId;
            }

            id = R.id.tvRepaymentsReceivedMonth;
            TextView tvRepaymentsReceivedMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvRepaymentsReceivedMonth == null) {
                break missingId;
            }

            id = R.id.tvMinimumPaymentPrice;
            TextView tvMinimumPaymentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumPaymentPrice == null) {
                break missingId;
            }

            id = R.id.tvMinimumPaymentMonth;
            TextView tvMinimumPaymentMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumPaymentMonth == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvRepaymentsReceivedPrice;
            TextView tvRepaymentsReceivedPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRepaymentsReceivedPrice == null) {
                break missingId;
            }

            id = R.id.tvNoRepayments;
            TextView tvNoRepayments = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRepayments == null) {
                break missingId;
            }

            // A ConstraintLayout id that resolves to some other view type fails the same way, with
            // a cast error rather than the missing-view message.
            id = R.id.clDirectDebit;
            ConstraintLayout clDirectDebit = ViewBindings.findChildViewById(rootView, id);
            if (clDirectDebit == null) {
                break missingId;
            }

            // This child is a LinearLayout nested under the root. Its lookup is still by its own
            // id and is independent of the root's cast below.
            id = R.id.llShowHideReceivedRepayments;
            LinearLayout llShowHideReceivedRepayments = ViewBindings.findChildViewById(rootView, id);
            if (llShowHideReceivedRepayments == null) {
                break missingId;
            }

            id = R.id.toggleLabel;
            TextView toggleLabel = ViewBindings.findChildViewById(rootView, id);
            if (toggleLabel == null) {
                break missingId;
            }

            id = R.id.toggleArrow;
            ImageView toggleArrow = ViewBindings.findChildViewById(rootView, id);
            if (toggleArrow == null) {
                break missingId;
            }

            id = R.id.tvPaymentProcessingHint;
            TextView tvPaymentProcessingHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentProcessingHint == null) {
                break missingId;
            }

            // Reached only after all eighteen checks pass. rootView is cast to LinearLayout here,
            // so a layout with a different root type throws ClassCastException even with every
            // child present.
            return new FragmentReceivedPaymentsBinding((LinearLayout) rootView, rvRepayments, tvOutstandingBalance, tvOutstandingBalanceMonth, btnGeneralAction, tvHint, tvLastStatementBalance, tvLastStatementBalanceMonth, tvRepaymentsReceivedMonth, tvMinimumPaymentPrice, tvMinimumPaymentMonth, tvDescription, tvRepaymentsReceivedPrice, tvNoRepayments, clDirectDebit, llShowHideReceivedRepayments, toggleLabel, toggleArrow, tvPaymentProcessingHint);
        }
        // Shared failure path for all eighteen lookups. getResourceName turns the last id assigned
        // into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
