/*
 * Exposes the balance-transfer layout as typed fields for its card list, action button group, hint
 * button and the text views that show offer figures. The inflate overloads create the view tree
 * and defer to bind, which checks nine child ids in declaration order and constructs the binding
 * only once all are present. Nothing here sets text or attaches listeners; the fields are handed
 * to the caller, who fills and wires them.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_balance_transfer.xml.
 */
public final class FragmentBalanceTransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvBalanceTransferCards;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    /**
     * A plain Button distinct from the button group; the view found under this id is cast to
     * Button on assignment in bind, so a view of another type fails there with a
     * ClassCastException.
     */
    @NonNull
    public final Button btnMaxAllowedTransferHint;

    @NonNull
    public final TextView tvMaxAllowedTransfer;

    @NonNull
    public final TextView tvInterestRateValue;

    @NonNull
    public final TextView tvFeeValue;

    @NonNull
    public final TextView tvTermValue;

    /**
     * tvExpireDate and tvExpiryDateHint map to two distinct ids, and each must exist for bind to
     * succeed.
     */
    @NonNull
    public final TextView tvExpireDate;

    @NonNull
    public final TextView tvExpiryDateHint;

    /**
     * Argument order here must track the call at the end of bind; six TextView parameters sit side
     * by side, so reordering would compile yet put the wrong views in the fields.
     */
    private FragmentBalanceTransferBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBalanceTransferCards, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull Button btnMaxAllowedTransferHint, @NonNull TextView tvMaxAllowedTransfer, @NonNull TextView tvInterestRateValue, @NonNull TextView tvFeeValue, @NonNull TextView tvTermValue, @NonNull TextView tvExpireDate, @NonNull TextView tvExpiryDateHint) {
        this.rootView = rootView;
        this.rvBalanceTransferCards = rvBalanceTransferCards;
        this.btnGeneralAction = btnGeneralAction;
        this.btnMaxAllowedTransferHint = btnMaxAllowedTransferHint;
        this.tvMaxAllowedTransfer = tvMaxAllowedTransfer;
        this.tvInterestRateValue = tvInterestRateValue;
        this.tvFeeValue = tvFeeValue;
        this.tvTermValue = tvTermValue;
        this.tvExpireDate = tvExpireDate;
        this.tvExpiryDateHint = tvExpiryDateHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the root is returned detached even when parent is given, leaving
     * the caller to attach it; with true the root is added to parent immediately.
     */
    @NonNull
    public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_balance_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBalanceTransferBinding bind(@NonNull View rootView) {
        int id;
        // A missing id breaks here with id set to it; for example, if only tvFeeValue were absent,
        // five lookups succeed, the sixth breaks and the message names tvFeeValue.
        missingId: {
            id = R.id.rvBalanceTransferCards;
            RecyclerView rvBalanceTransferCards = ViewBindings.findChildViewById(rootView, id);
            if (rvBalanceTransferCards == null) {
                break missingId;
            }

            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.btnMaxAllowedTransferHint;
            Button btnMaxAllowedTransferHint = ViewBindings.findChildViewById(rootView, id);
            if (btnMaxAllowedTransferHint == null) {
                break missingId;
            }

            id = R.id.tvMaxAllowedTransfer;
            TextView tvMaxAllowedTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxAllowedTransfer == null) {
                break missingId;
            }

            id = R.id.tvInterestRateValue;
            TextView tvInterestRateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestRateValue == null) {
                break missingId;
            }

            id = R.id.tvFeeValue;
            TextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeValue == null) {
                break missingId;
            }

            id = R.id.tvTermValue;
            TextView tvTermValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTermValue == null) {
                break missingId;
            }

            id = R.id.tvExpireDate;
            TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.tvExpiryDateHint;
            TextView tvExpiryDateHint = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDateHint == null) {
                break missingId;
            }

            // Reached only after all nine lookups; the cast to LinearLayout fails with a
            // ClassCastException if the layout root has another type.
            return new FragmentBalanceTransferBinding((LinearLayout) rootView, rvBalanceTransferCards, btnGeneralAction, btnMaxAllowedTransferHint, tvMaxAllowedTransfer, tvInterestRateValue, tvFeeValue, tvTermValue, tvExpireDate, tvExpiryDateHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
