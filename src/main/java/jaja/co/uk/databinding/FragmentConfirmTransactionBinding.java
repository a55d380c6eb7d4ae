/*
 * Gives typed access to the confirm-transaction screen: one action button group and six text views
 * for cardholder, currency, merchant, timer, amount and time. inflate builds the view tree from
 * the layout resource and hands it to bind, which looks up the seven children one after another
 * and stops at the first that is absent. A successful bind yields an immutable holder whose
 * getRoot returns the LinearLayout it was given. Because inflate takes three arguments here,
 * callers always state a parent and whether to attach.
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
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_confirm_transaction.xml.
 */
public final class FragmentConfirmTransactionBinding implements ViewBinding {
    /**
     * Root of the inflated layout, stored as LinearLayout after bind's cast and handed back
     * unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final TextView tvCardholderValue;

    @NonNull
    public final TextView tvCurrencyValue;

    @NonNull
    public final TextView tvMerchantName;

    /**
     * Holds whatever text the screen code writes for the timer; this binding only locates the view
     * and never updates it.
     */
    @NonNull
    public final TextView tvTimerValue;

    @NonNull
    public final TextView tvTransactionAmount;

    @NonNull
    public final TextView tvTransactionTime;

    /**
     * Private constructor; all eight arguments must be non-null, which bind ensures by checking
     * each lookup before calling it.
     */
    private FragmentConfirmTransactionBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction,
            @NonNull TextView tvCardholderValue, @NonNull TextView tvCurrencyValue, @NonNull TextView tvMerchantName,
            @NonNull TextView tvTimerValue, @NonNull TextView tvTransactionAmount, @NonNull TextView tvTransactionTime) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.tvCardholderValue = tvCardholderValue;
        this.tvCurrencyValue = tvCurrencyValue;
        this.tvMerchantName = tvMerchantName;
        this.tvTimerValue = tvTimerValue;
        this.tvTransactionAmount = tvTransactionAmount;
        this.tvTransactionTime = tvTransactionTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; the view is added below only when
        // attachToParent is true, and a null parent in that case makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_confirm_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmTransactionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the same order as the constructor parameters; the first null breaks out
        // with id set to that view's id, so later views are never searched.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) break missingId;
            id = R.id.tvCardholderValue;
            TextView tvCardholderValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCardholderValue == null) break missingId;
            id = R.id.tvCurrencyValue;
            TextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyValue == null) break missingId;
            id = R.id.tvMerchantName;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) break missingId;
            id = R.id.tvTimerValue;
            TextView tvTimerValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerValue == null) break missingId;
            id = R.id.tvTransactionAmount;
            TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionAmount == null) break missingId;
            id = R.id.tvTransactionTime;
            TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTime == null) break missingId;
            // The cast requires the layout root to be a LinearLayout; a different root type fails
            // here with a ClassCastException.
            return new FragmentConfirmTransactionBinding((LinearLayout) rootView, btnGeneralAction, tvCardholderValue,
                    tvCurrencyValue, tvMerchantName, tvTimerValue, tvTransactionAmount, tvTransactionTime);
        }
        // Example: with tvTimerValue absent, four lookups succeed and the fifth breaks out, so the
        // message names the timer id's resource and the last two views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
