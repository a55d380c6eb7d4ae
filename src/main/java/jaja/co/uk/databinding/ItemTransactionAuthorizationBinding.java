/*
 * Binds item_transaction_authorization: a LinearLayout root holding a divider view and four
 * TextViews for the countdown, merchant name, amount and time. Unlike most bindings here, only the
 * three-argument inflate exists, so each caller must give a parent and an attach flag. inflate
 * passes the new root to bind, which checks all five children in turn and returns a binding only
 * when none is missing.
 */
package jaja.co.uk.databinding;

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
 * View binding of layout/item_transaction_authorization.xml.
 */
public final class ItemTransactionAuthorizationBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvTransactionAmount;

    @NonNull
    public final TextView tvTransactionTime;

    private ItemTransactionAuthorizationBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull TextView tvCountdown, @NonNull TextView tvMerchantName, @NonNull TextView tvTransactionAmount, @NonNull TextView tvTransactionTime) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvCountdown = tvCountdown;
        this.tvMerchantName = tvMerchantName;
        this.tvTransactionAmount = tvTransactionAmount;
        this.tvTransactionTime = tvTransactionTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionAuthorizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView by hand means parent must
        // be non-null whenever the flag is true, or addView throws.
        View root = inflater.inflate(R.layout.item_transaction_authorization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionAuthorizationBinding bind(@NonNull View rootView) {
        int id;
        // Each one-line check leaves the block on failure while id holds the id just tried. For
        // example, if tvMerchantName is absent but divider and tvCountdown were found, id is
        // R.id.tvMerchantName at the break, that name goes into the message, and the amount and
        // time views are never searched.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            id = R.id.tvCountdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) break missingId;
            id = R.id.tvMerchantName;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) break missingId;
            id = R.id.tvTransactionAmount;
            TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionAmount == null) break missingId;
            id = R.id.tvTransactionTime;
            TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTime == null) break missingId;
            // The views are passed in the constructor's parameter order: divider, countdown,
            // merchant name, amount, time. ClassCastException follows if the root is not a
            // LinearLayout.
            return new ItemTransactionAuthorizationBinding((LinearLayout) rootView, divider, tvCountdown, tvMerchantName, tvTransactionAmount, tvTransactionTime);
        }
        // This line is reached only through a break, so id is always the id of a view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
