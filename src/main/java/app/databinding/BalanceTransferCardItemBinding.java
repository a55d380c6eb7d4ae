/*
 * Gives typed access to the three text views and the divider of one balance-transfer card item
 * layout. Either inflate overload produces the view tree and passes its root to bind. bind
 * resolves the four children in declaration order. It returns a binding only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

/**
 * View binding of layout/balance_transfer_card_item.xml.
 */
public final class BalanceTransferCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCardHolder;

    @NonNull
    public final TextView tvBalanceAmount;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final View viewDivider;

    private BalanceTransferCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCardHolder, @NonNull TextView tvBalanceAmount, @NonNull TextView tvCardNumber, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.tvCardHolder = tvCardHolder;
        this.tvBalanceAmount = tvBalanceAmount;
        this.tvCardNumber = tvCardNumber;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceTransferCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is no container to build layout params from, and nothing is
        // attached; the caller adds the root to a ViewGroup later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalanceTransferCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived layout params.
        // The explicit addView below then attaches it only on request, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.balance_transfer_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceTransferCardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the return and falls to the throw, with id still set to the view that
        // was not found. For example, if tvCardHolder and tvBalanceAmount are found but
        // tvCardNumber is absent, id is R.id.tvCardNumber and viewDivider is never searched.
        missingId: {
            id = R.id.tvCardHolder;
            TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (tvCardHolder == null) {
                break missingId;
            }

            id = R.id.tvBalanceAmount;
            TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceAmount == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast requires the layout root to be
            // a LinearLayout; any other root type throws ClassCastException.
            return new BalanceTransferCardItemBinding((LinearLayout) rootView, tvCardHolder, tvBalanceAmount, tvCardNumber, viewDivider);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
