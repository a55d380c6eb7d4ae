/*
 * Holds references to the widgets of the other-amount repayment option: a check box, its label, a
 * plain view, a currency entry field, a second text input field and a label hint. inflate creates
 * the layout and passes its root to bind. bind looks up the six children in order and constructs
 * the instance only when each is present, so every public field is non-null once an object exists.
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
import com.google.android.material.textfield.TextInputEditText;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.CurrencyEditText;

/**
 * View binding of layout/layout_repayment_other_amount.xml.
 */
public final class LayoutRepaymentOtherAmountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbOtherAmount;

    @NonNull
    public final TextView tvOtherAmountLabel;

    @NonNull
    public final View vOptionOtherAmount;

    /**
     * The lookup's generic return type is inferred from this declaration. A view with this id but
     * of a different class therefore fails with ClassCastException at the assignment in bind, not
     * with the missing-view exception.
     */
    @NonNull
    public final CurrencyEditText etAmountOther;

    @NonNull
    public final TextInputEditText etAmountOtherHint;

    @NonNull
    public final TextView tvOtherAmountLabelHint;

    private LayoutRepaymentOtherAmountBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbOtherAmount,
            @NonNull TextView tvOtherAmountLabel,
            @NonNull View vOptionOtherAmount,
            @NonNull CurrencyEditText etAmountOther,
            @NonNull TextInputEditText etAmountOtherHint,
            @NonNull TextView tvOtherAmountLabelHint) {
        this.rootView = rootView;
        this.cbOtherAmount = cbOtherAmount;
        this.tvOtherAmountLabel = tvOtherAmountLabel;
        this.vOptionOtherAmount = vOptionOtherAmount;
        this.etAmountOther = etAmountOther;
        this.etAmountOtherHint = etAmountOtherHint;
        this.tvOtherAmountLabelHint = tvOtherAmountLabelHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is handed to the inflater with attachToRoot false so its layout params are
     * applied, and addView attaches only on request. attachToParent true with a null parent throws
     * at addView.
     */
    @NonNull
    public static LayoutRepaymentOtherAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_repayment_other_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRepaymentOtherAmountBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, and id still holds that view's id when control leaves
        // the block. For example, if etAmountOtherHint is absent, the message names it and
        // tvOtherAmountLabelHint is not searched.
        missingId: {
            id = R.id.cbOtherAmount;
            CheckBox cbOtherAmount = ViewBindings.findChildViewById(rootView, id);
            if (cbOtherAmount == null) {
                break missingId;
            }

            id = R.id.tvOtherAmountLabel;
            TextView tvOtherAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherAmountLabel == null) {
                break missingId;
            }

            id = R.id.vOptionOtherAmount;
            View vOptionOtherAmount = ViewBindings.findChildViewById(rootView, id);
            if (vOptionOtherAmount == null) {
                break missingId;
            }

            id = R.id.etAmountOther;
            CurrencyEditText etAmountOther = ViewBindings.findChildViewById(rootView, id);
            if (etAmountOther == null) {
                break missingId;
            }

            id = R.id.etAmountOtherHint;
            TextInputEditText etAmountOtherHint = ViewBindings.findChildViewById(rootView, id);
            if (etAmountOtherHint == null) {
                break missingId;
            }

            id = R.id.tvOtherAmountLabelHint;
            TextView tvOtherAmountLabelHint = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherAmountLabelHint == null) {
                break missingId;
            }

            // Reached only with all six views found. The root must be a LinearLayout for this cast
            // to succeed.
            return new LayoutRepaymentOtherAmountBinding((LinearLayout) rootView, cbOtherAmount, tvOtherAmountLabel, vOptionOtherAmount, etAmountOther, etAmountOtherHint, tvOtherAmountLabelHint);
        }
        // Converts the failing id to its resource name so the exception text identifies the view
        // by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
