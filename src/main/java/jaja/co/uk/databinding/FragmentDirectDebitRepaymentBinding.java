/*
 * Binds the direct-debit repayment screen, whose root is a NestedScrollView rather than a
 * LinearLayout. It exposes the action button group, a currency entry field, three checkboxes each
 * paired with a ConstraintLayout row, and further text views and containers for information, a
 * bounced-payment notice, bank details, help and footer. inflate builds the tree and delegates to
 * bind, which checks all fifteen children in constructor order and either builds the holder or
 * throws naming the first absent id. Because inflate takes three arguments here, callers always
 * supply a parent and an attach flag.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.CurrencyEditText;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_direct_debit_repayment.xml.
 */
public final class FragmentDirectDebitRepaymentBinding implements ViewBinding {
    /**
     * The scroll view that the layout is inflated into; getRoot returns it with this type, so
     * callers can use scrolling methods without casting.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    /**
     * Currency entry field; the lookup's result is cast to this class on assignment, so a view of
     * another class under this id would raise a ClassCastException in bind.
     */
    @NonNull
    public final CurrencyEditText etPaymentCap;

    /**
     * Each checkbox here is held next to a ConstraintLayout row with a matching suffix; the pairs
     * are separate fields, and this binding does not link a row to its checkbox.
     */
    @NonNull
    public final CheckBox cbFullStatementBalance;

    @NonNull
    public final ConstraintLayout clFullStatementBalance;

    @NonNull
    public final CheckBox cbMinimumPayment;

    @NonNull
    public final ConstraintLayout clMinimumPayment;

    @NonNull
    public final CheckBox cbPaymentCap;

    @NonNull
    public final ConstraintLayout clPaymentCap;

    @NonNull
    public final TextView tvDirectDebitInformationBtn;

    /**
     * Found among the scroll view's descendants, so it is a separate view from rootView even
     * though both hold the top of the screen's content.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Only located here; whether the bounced-payment notice is shown is decided by code outside
     * this binding.
     */
    @NonNull
    public final TextView tvPaymentBounced;

    @NonNull
    public final ConstraintLayout clBankInfo;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvDirectDebitInfo;

    @NonNull
    public final ConstraintLayout clFooter;

    /**
     * Sixteen positional parameters; several share a type, so a swapped pair in bind's call would
     * still compile but wire the wrong view to a field.
     */
    private FragmentDirectDebitRepaymentBinding(@NonNull NestedScrollView rootView,
            @NonNull GeneralButtonGroupView btnGeneralAction,
            @NonNull CurrencyEditText etPaymentCap,
            @NonNull CheckBox cbFullStatementBalance,
            @NonNull ConstraintLayout clFullStatementBalance,
            @NonNull CheckBox cbMinimumPayment,
            @NonNull ConstraintLayout clMinimumPayment,
            @NonNull CheckBox cbPaymentCap,
            @NonNull ConstraintLayout clPaymentCap,
            @NonNull TextView tvDirectDebitInformationBtn,
            @NonNull ConstraintLayout clRoot,
            @NonNull TextView tvPaymentBounced,
            @NonNull ConstraintLayout clBankInfo,
            @NonNull TextView tvHelp,
            @NonNull TextView tvDirectDebitInfo,
            @NonNull ConstraintLayout clFooter) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.etPaymentCap = etPaymentCap;
        this.cbFullStatementBalance = cbFullStatementBalance;
        this.clFullStatementBalance = clFullStatementBalance;
        this.cbMinimumPayment = cbMinimumPayment;
        this.clMinimumPayment = clMinimumPayment;
        this.cbPaymentCap = cbPaymentCap;
        this.clPaymentCap = clPaymentCap;
        this.tvDirectDebitInformationBtn = tvDirectDebitInformationBtn;
        this.clRoot = clRoot;
        this.tvPaymentBounced = tvPaymentBounced;
        this.clBankInfo = clBankInfo;
        this.tvHelp = tvHelp;
        this.tvDirectDebitInfo = tvDirectDebitInfo;
        this.clFooter = clFooter;
    }

    /**
     * Overrides the interface's getRoot with the narrower NestedScrollView return type.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Attachment is never delegated to the inflater; the view is added below only when
     * attachToParent is true, and a null parent in that case makes addView throw a
     * NullPointerException.
     */
    @NonNull
    public static FragmentDirectDebitRepaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_direct_debit_repayment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDirectDebitRepaymentBinding bind(@NonNull View rootView) {
        int id;
        // Fifteen lookups run in sequence inside this labeled block; the first null breaks out
        // with id set to that view's id, so the views after it are never searched.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.etPaymentCap;
            // The generic lookup returns whatever view carries this id, and the assignment casts
            // it to CurrencyEditText.
            CurrencyEditText etPaymentCap = ViewBindings.findChildViewById(rootView, id);
            if (etPaymentCap == null) {
                break missingId;
            }

            id = R.id.cbFullStatementBalance;
            CheckBox cbFullStatementBalance = ViewBindings.findChildViewById(rootView, id);
            if (cbFullStatementBalance == null) {
                break missingId;
            }

            id = R.id.clFullStatementBalance;
            ConstraintLayout clFullStatementBalance = ViewBindings.findChildViewById(rootView, id);
            if (clFullStatementBalance == null) {
                break missingId;
            }

            id = R.id.cbMinimumPayment;
            CheckBox cbMinimumPayment = ViewBindings.findChildViewById(rootView, id);
            if (cbMinimumPayment == null) {
                break missingId;
            }

            id = R.id.clMinimumPayment;
            ConstraintLayout clMinimumPayment = ViewBindings.findChildViewById(rootView, id);
            if (clMinimumPayment == null) {
                break missingId;
            }

            id = R.id.cbPaymentCap;
            CheckBox cbPaymentCap = ViewBindings.findChildViewById(rootView, id);
            if (cbPaymentCap == null) {
                break missingId;
            }

            id = R.id.clPaymentCap;
            ConstraintLayout clPaymentCap = ViewBindings.findChildViewById(rootView, id);
            if (clPaymentCap == null) {
                break missingId;
            }

            id = R.id.tvDirectDebitInformationBtn;
            TextView tvDirectDebitInformationBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectDebitInformationBtn == null) {
                break missingId;
            }

            // Searches descendants of rootView, so this finds an inner ConstraintLayout and never
            // the scroll view itself.
            id = R.id.clRoot;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.tvPaymentBounced;
            TextView tvPaymentBounced = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentBounced == null) {
                break missingId;
            }

            id = R.id.clBankInfo;
            ConstraintLayout clBankInfo = ViewBindings.findChildViewById(rootView, id);
            if (clBankInfo == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tvDirectDebitInfo;
            TextView tvDirectDebitInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectDebitInfo == null) {
                break missingId;
            }

            id = R.id.clFooter;
            ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
            if (clFooter == null) {
                break missingId;
            }

            // The cast requires a NestedScrollView root, and the argument order must match the
            // constructor's parameter order exactly.
            return new FragmentDirectDebitRepaymentBinding((NestedScrollView) rootView, btnGeneralAction, etPaymentCap, cbFullStatementBalance, clFullStatementBalance, cbMinimumPayment, clMinimumPayment, cbPaymentCap, clPaymentCap, tvDirectDebitInformationBtn, clRoot, tvPaymentBounced, clBankInfo, tvHelp, tvDirectDebitInfo, clFooter);
        }
        // Example: if only clFooter is absent, fourteen lookups succeed, the last breaks out, and
        // the message names clFooter's resource while the fourteen found views are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
