/*
 * Holds references to the widgets of the minimum-payment repayment option: a check box, label,
 * amount and date texts, a plain view, an expandable section and two further value texts. inflate
 * creates the view tree from its layout resource and hands it to bind, which is also the entry
 * point for a root inflated elsewhere. bind looks up the eight children in declaration order and
 * returns an instance only when all are present. Otherwise it throws an exception naming the first
 * one it could not find, so a partly wired object never exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.ExpandableLayout;

/**
 * View binding of layout/layout_repayment_minimum_payment.xml.
 */
public final class LayoutRepaymentMinimumPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbMinimumPayment;

    @NonNull
    public final TextView tvMinimumPayment;

    @NonNull
    public final TextView tvMinimumPaymentValue;

    @NonNull
    public final TextView tvMinimumPaymentDate;

    /**
     * Declared as a plain View, so the lookup accepts whatever widget type carries this id.
     */
    @NonNull
    public final View vMinimumPayment;

    /**
     * Resolved with R.id.expanded, which the last-statement binding also uses. Any lookup here is
     * confined to this binding's own rootView.
     */
    @NonNull
    public final ExpandableLayout expanded;

    @NonNull
    public final TextView tvRepaymentLabelMinimumPaymentValue;

    @NonNull
    public final TextView tvRepaymentLabelMinimumPaymentAlreadyPaidValue;

    private LayoutRepaymentMinimumPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbMinimumPayment,
            @NonNull TextView tvMinimumPayment,
            @NonNull TextView tvMinimumPaymentValue,
            @NonNull TextView tvMinimumPaymentDate,
            @NonNull View vMinimumPayment,
            @NonNull ExpandableLayout expanded,
            @NonNull TextView tvRepaymentLabelMinimumPaymentValue,
            @NonNull TextView tvRepaymentLabelMinimumPaymentAlreadyPaidValue) {
        this.rootView = rootView;
        this.cbMinimumPayment = cbMinimumPayment;
        this.tvMinimumPayment = tvMinimumPayment;
        this.tvMinimumPaymentValue = tvMinimumPaymentValue;
        this.tvMinimumPaymentDate = tvMinimumPaymentDate;
        this.vMinimumPayment = vMinimumPayment;
        this.expanded = expanded;
        this.tvRepaymentLabelMinimumPaymentValue = tvRepaymentLabelMinimumPaymentValue;
        this.tvRepaymentLabelMinimumPaymentAlreadyPaidValue = tvRepaymentLabelMinimumPaymentAlreadyPaidValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so layout params are computed from the parent even when it
     * is not joined yet. The explicit addView then attaches the tree only when attachToParent is
     * true, and a null parent in that case throws at addView.
     */
    @NonNull
    public static LayoutRepaymentMinimumPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_repayment_minimum_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRepaymentMinimumPaymentBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, and a null result breaks out with that id still set.
        // For example, if tvMinimumPaymentDate is missing, the three earlier views were found, the
        // four later ones are skipped, and the exception names tvMinimumPaymentDate.
        missingId: {
            id = R.id.cbMinimumPayment;
            CheckBox cbMinimumPayment = ViewBindings.findChildViewById(rootView, id);
            if (cbMinimumPayment == null) {
                break missingId;
            }

            id = R.id.tvMinimumPayment;
            TextView tvMinimumPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumPayment == null) {
                break missingId;
            }

            id = R.id.tvMinimumPaymentValue;
            TextView tvMinimumPaymentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumPaymentValue == null) {
                break missingId;
            }

            id = R.id.tvMinimumPaymentDate;
            TextView tvMinimumPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumPaymentDate == null) {
                break missingId;
            }

            id = R.id.vMinimumPayment;
            View vMinimumPayment = ViewBindings.findChildViewById(rootView, id);
            if (vMinimumPayment == null) {
                break missingId;
            }

            id = R.id.expanded;
            ExpandableLayout expanded = ViewBindings.findChildViewById(rootView, id);
            if (expanded == null) {
                break missingId;
            }

            id = R.id.tvRepaymentLabelMinimumPaymentValue;
            TextView tvRepaymentLabelMinimumPaymentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRepaymentLabelMinimumPaymentValue == null) {
                break missingId;
            }

            id = R.id.tvRepaymentLabelMinimumPaymentAlreadyPaidValue;
            TextView tvRepaymentLabelMinimumPaymentAlreadyPaidValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRepaymentLabelMinimumPaymentAlreadyPaidValue == null) {
                break missingId;
            }

            // Runs only after every lookup returned a view. Casting rootView to LinearLayout
            // throws ClassCastException if the layout root is some other ViewGroup.
            return new LayoutRepaymentMinimumPaymentBinding((LinearLayout) rootView, cbMinimumPayment, tvMinimumPayment, tvMinimumPaymentValue, tvMinimumPaymentDate, vMinimumPayment, expanded, tvRepaymentLabelMinimumPaymentValue, tvRepaymentLabelMinimumPaymentAlreadyPaidValue);
        }
        // The id left from the failed step is turned into its resource name for the exception
        // text. The unit of failure is always a single view, never a list of all missing ones.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
