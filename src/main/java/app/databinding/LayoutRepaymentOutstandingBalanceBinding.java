/*
 * Holds references to the three widgets of the outstanding-balance repayment option: a check box,
 * the balance value text and a plain view. inflate creates the layout and sends its root to bind.
 * bind either returns an instance with all three found or throws, naming the first id that is
 * absent.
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

/**
 * View binding of layout/layout_repayment_outstanding_balance.xml.
 */
public final class LayoutRepaymentOutstandingBalanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbOutstandingBalance;

    @NonNull
    public final TextView tvOutstandingBalanceValue;

    /**
     * Declared as a plain View, so the lookup accepts any widget class with this id.
     */
    @NonNull
    public final View vOutstandingBalance;

    private LayoutRepaymentOutstandingBalanceBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbOutstandingBalance,
            @NonNull TextView tvOutstandingBalanceValue,
            @NonNull View vOutstandingBalance) {
        this.rootView = rootView;
        this.cbOutstandingBalance = cbOutstandingBalance;
        this.tvOutstandingBalanceValue = tvOutstandingBalanceValue;
        this.vOutstandingBalance = vOutstandingBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false so the parent only supplies layout params. Attaching happens through
     * addView when requested, and that call needs a non-null parent.
     */
    @NonNull
    public static LayoutRepaymentOutstandingBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_repayment_outstanding_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRepaymentOutstandingBalanceBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search and survives the break. For example, a missing
        // tvOutstandingBalanceValue produces a message naming it, and vOutstandingBalance is not
        // searched.
        missingId: {
            id = R.id.cbOutstandingBalance;
            CheckBox cbOutstandingBalance = ViewBindings.findChildViewById(rootView, id);
            if (cbOutstandingBalance == null) {
                break missingId;
            }

            id = R.id.tvOutstandingBalanceValue;
            TextView tvOutstandingBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstandingBalanceValue == null) {
                break missingId;
            }

            id = R.id.vOutstandingBalance;
            View vOutstandingBalance = ViewBindings.findChildViewById(rootView, id);
            if (vOutstandingBalance == null) {
                break missingId;
            }

            // Only reached when all three children exist. The cast requires the root itself to be
            // a LinearLayout.
            return new LayoutRepaymentOutstandingBalanceBinding((LinearLayout) rootView, cbOutstandingBalance, tvOutstandingBalanceValue, vOutstandingBalance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
