/*
 * Binds the repayment-options layout, whose root is a NestedScrollView. Four children are looked
 * up as plain Views and wrapped by other binding classes; three are used directly: a button group,
 * a hint text and a card list. inflate creates the tree and passes its root to bind. bind finds
 * each child by id in declared order, hands each wrapped view to its binding's bind before moving
 * on, and builds this binding only when all seven lookups succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_repayment_options.xml.
 */
public final class FragmentRepaymentOptionsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The four Layout...Binding fields are child bindings, so callers reach the views inside those
     * sections through the child binding's own fields.
     */
    @NonNull
    public final LayoutRepaymentOutstandingBalanceBinding outstandingBalance;

    @NonNull
    public final LayoutRepaymentLastStatementBinding lastStatement;

    @NonNull
    public final LayoutRepaymentMinimumPaymentBinding minimumPayment;

    @NonNull
    public final LayoutRepaymentOtherAmountBinding otherAmount;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final TextView tvRepaymentOptionsHint;

    @NonNull
    public final RecyclerView rvRepaymentCards;

    private FragmentRepaymentOptionsBinding(@NonNull NestedScrollView rootView,
            @NonNull LayoutRepaymentOutstandingBalanceBinding outstandingBalance,
            @NonNull LayoutRepaymentLastStatementBinding lastStatement,
            @NonNull LayoutRepaymentMinimumPaymentBinding minimumPayment,
            @NonNull LayoutRepaymentOtherAmountBinding otherAmount,
            @NonNull GeneralButtonGroupView btnGeneralAction,
            @NonNull TextView tvRepaymentOptionsHint,
            @NonNull RecyclerView rvRepaymentCards) {
        this.rootView = rootView;
        this.outstandingBalance = outstandingBalance;
        this.lastStatement = lastStatement;
        this.minimumPayment = minimumPayment;
        this.otherAmount = otherAmount;
        this.btnGeneralAction = btnGeneralAction;
        this.tvRepaymentOptionsHint = tvRepaymentOptionsHint;
        this.rvRepaymentCards = rvRepaymentCards;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument overload exists here, so a detached tree needs null and false
     * passed explicitly.
     */
    @NonNull
    public static FragmentRepaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the NestedScrollView itself; if
        // attachToParent is true, addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_repayment_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRepaymentOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out with id still set to that lookup, so the error
        // names the first missing child in this order.
        missingId: {
            id = R.id.outstandingBalance;
            // Looked up as a plain View; typed access comes from the binding built from it on the
            // next step.
            View outstandingBalance = ViewBindings.findChildViewById(rootView, id);
            if (outstandingBalance == null) {
                break missingId;
            }
            // The child binding is built right after its view is found and before later ids are
            // checked, so whatever it does on failure happens ahead of lookups such as
            // btnGeneralAction.
            LayoutRepaymentOutstandingBalanceBinding binding_outstandingBalance = LayoutRepaymentOutstandingBalanceBinding.bind(outstandingBalance);

            id = R.id.lastStatement;
            View lastStatement = ViewBindings.findChildViewById(rootView, id);
            if (lastStatement == null) {
                break missingId;
            }
            LayoutRepaymentLastStatementBinding binding_lastStatement = LayoutRepaymentLastStatementBinding.bind(lastStatement);

            id = R.id.minimumPayment;
            View minimumPayment = ViewBindings.findChildViewById(rootView, id);
            if (minimumPayment == null) {
                break missingId;
            }
            LayoutRepaymentMinimumPaymentBinding binding_minimumPayment = LayoutRepaymentMinimumPaymentBinding.bind(minimumPayment);

            id = R.id.otherAmount;
            View otherAmount = ViewBindings.findChildViewById(rootView, id);
            if (otherAmount == null) {
                break missingId;
            }
            LayoutRepaymentOtherAmountBinding binding_otherAmount = LayoutRepaymentOtherAmountBinding.bind(otherAmount);

            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.tvRepaymentOptionsHint;
            TextView tvRepaymentOptionsHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRepaymentOptionsHint == null) {
                break missingId;
            }

            id = R.id.rvRepaymentCards;
            RecyclerView rvRepaymentCards = ViewBindings.findChildViewById(rootView, id);
            if (rvRepaymentCards == null) {
                break missingId;
            }

            // The cast expects the root to be a NestedScrollView; the four child bindings are
            // passed in place of their raw views.
            return new FragmentRepaymentOptionsBinding((NestedScrollView) rootView, binding_outstandingBalance, binding_lastStatement, binding_minimumPayment, binding_otherAmount, btnGeneralAction, tvRepaymentOptionsHint, rvRepaymentCards);
        }
        // id holds the failed lookup's id, converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
