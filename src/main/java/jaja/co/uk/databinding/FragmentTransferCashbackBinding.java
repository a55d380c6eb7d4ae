/*
 * Binds the cashback transfer screen: a LinearLayout root holding two check boxes with their
 * ConstraintLayout rows, a CurrencyEditText for a custom amount, four TextViews for values and
 * hints, and a button group. inflate creates the view tree unattached, adds it to parent only on
 * request, and hands it to bind. bind finds the ten children in declaration order using one-line
 * null checks. It throws a NullPointerException naming the first missing view's resource, so a
 * returned binding always has every field set.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.CurrencyEditText;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_transfer_cashback.xml.
 */
public final class FragmentTransferCashbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    /**
     * This check box is stored independently of cbTransferCustomAmount. Nothing in this class ties
     * the two check boxes together.
     */
    @NonNull
    public final CheckBox cbTransferAllCashback;

    @NonNull
    public final CheckBox cbTransferCustomAmount;

    @NonNull
    public final ConstraintLayout clTransferAllCashback;

    @NonNull
    public final ConstraintLayout clTransferCashbackManualCustomAmount;

    /**
     * This is a CurrencyEditText from the app's widgets package. The assignment in bind requires
     * the layout to declare that class for this id, otherwise a ClassCastException is raised.
     */
    @NonNull
    public final CurrencyEditText etTransferCustomAmount;

    @NonNull
    public final TextView tvEarnedCashbackValue;

    @NonNull
    public final TextView tvTransferAllCashbackValue;

    @NonNull
    public final TextView tvTransferCashbackBottomHint;

    @NonNull
    public final TextView tvTransferCashbackCustomAmountHint;

    /**
     * The constructor is private, so instances come only from bind, which passes a non-null view
     * for every argument.
     */
    private FragmentTransferCashbackBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull CheckBox cbTransferAllCashback, @NonNull CheckBox cbTransferCustomAmount, @NonNull ConstraintLayout clTransferAllCashback, @NonNull ConstraintLayout clTransferCashbackManualCustomAmount, @NonNull CurrencyEditText etTransferCustomAmount, @NonNull TextView tvEarnedCashbackValue, @NonNull TextView tvTransferAllCashbackValue, @NonNull TextView tvTransferCashbackBottomHint, @NonNull TextView tvTransferCashbackCustomAmountHint) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.cbTransferAllCashback = cbTransferAllCashback;
        this.cbTransferCustomAmount = cbTransferCustomAmount;
        this.clTransferAllCashback = clTransferAllCashback;
        this.clTransferCashbackManualCustomAmount = clTransferCashbackManualCustomAmount;
        this.etTransferCustomAmount = etTransferCustomAmount;
        this.tvEarnedCashbackValue = tvEarnedCashbackValue;
        this.tvTransferAllCashbackValue = tvTransferAllCashbackValue;
        this.tvTransferCashbackBottomHint = tvTransferCashbackBottomHint;
        this.tvTransferCashbackCustomAmountHint = tvTransferCashbackCustomAmountHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransferCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own LinearLayout, which
        // bind casts. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_transfer_cashback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransferCashbackBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below stores its id first. The single-line if statements leave the block
        // with break as soon as one view is null.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) break missingId;
            id = R.id.cbTransferAllCashback;
            CheckBox cbTransferAllCashback = ViewBindings.findChildViewById(rootView, id);
            if (cbTransferAllCashback == null) break missingId;
            id = R.id.cbTransferCustomAmount;
            CheckBox cbTransferCustomAmount = ViewBindings.findChildViewById(rootView, id);
            if (cbTransferCustomAmount == null) break missingId;
            id = R.id.clTransferAllCashback;
            ConstraintLayout clTransferAllCashback = ViewBindings.findChildViewById(rootView, id);
            if (clTransferAllCashback == null) break missingId;
            id = R.id.clTransferCashbackManualCustomAmount;
            ConstraintLayout clTransferCashbackManualCustomAmount = ViewBindings.findChildViewById(rootView, id);
            if (clTransferCashbackManualCustomAmount == null) break missingId;
            id = R.id.etTransferCustomAmount;
            CurrencyEditText etTransferCustomAmount = ViewBindings.findChildViewById(rootView, id);
            if (etTransferCustomAmount == null) break missingId;
            id = R.id.tvEarnedCashbackValue;
            TextView tvEarnedCashbackValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEarnedCashbackValue == null) break missingId;
            id = R.id.tvTransferAllCashbackValue;
            TextView tvTransferAllCashbackValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferAllCashbackValue == null) break missingId;
            id = R.id.tvTransferCashbackBottomHint;
            TextView tvTransferCashbackBottomHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferCashbackBottomHint == null) break missingId;
            id = R.id.tvTransferCashbackCustomAmountHint;
            TextView tvTransferCashbackCustomAmountHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferCashbackCustomAmountHint == null) break missingId;
            // This line is reached only when all ten lookups returned views. The argument order
            // must match the private constructor's parameter order, because several arguments
            // share a type and a swap would still compile.
            return new FragmentTransferCashbackBinding((LinearLayout) rootView, btnGeneralAction, cbTransferAllCashback, cbTransferCustomAmount, clTransferAllCashback, clTransferCashbackManualCustomAmount, etTransferCustomAmount, tvEarnedCashbackValue, tvTransferAllCashbackValue, tvTransferCashbackBottomHint, tvTransferCashbackCustomAmountHint);
        }
        // If, say, cbTransferCustomAmount is missing, id holds R.id.cbTransferCustomAmount here.
        // getResourceName turns it into the package-qualified name, and concat appends that name
        // to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
