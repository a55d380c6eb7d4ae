/*
 * Gives typed access to the cashback-balance block: a ConstraintLayout root, a transfer button and
 * a text view for the earned value. The view types are written with full package names, but they
 * are the standard widgets. Both inflate methods end in bind, which can also wrap an existing
 * view. bind needs both ids present and throws NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/layout_cashback_balance.xml.
 */
public final class LayoutCashbackBalanceBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.Button btnTransferCashback;

    @NonNull
    public final android.widget.TextView tvEarnedCashbackValue;

    private LayoutCashbackBalanceBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button btnTransferCashback, @NonNull android.widget.TextView tvEarnedCashbackValue) {
        this.rootView = rootView;
        this.btnTransferCashback = btnTransferCashback;
        this.tvEarnedCashbackValue = tvEarnedCashbackValue;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCashbackBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the block has no layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCashbackBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; a true attachToParent then calls addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_cashback_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCashbackBalanceBinding bind(@NonNull View rootView) {
        int id;
        // The button is looked up before the value text. When the button is missing, the text is
        // never searched for and the message names btnTransferCashback.
        missingId: {
            id = R.id.btnTransferCashback;
            android.widget.Button btnTransferCashback = ViewBindings.findChildViewById(rootView, id);
            if (btnTransferCashback == null) {
                break missingId;
            }

            id = R.id.tvEarnedCashbackValue;
            android.widget.TextView tvEarnedCashbackValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEarnedCashbackValue == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new LayoutCashbackBalanceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnTransferCashback, tvEarnedCashbackValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
