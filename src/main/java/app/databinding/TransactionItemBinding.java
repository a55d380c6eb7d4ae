/*
 * Holds typed references to the ten views of the transaction_item layout so callers need no
 * lookups of their own. Either inflate overload creates the layout and passes its root to bind.
 * bind can also wrap a view that was inflated elsewhere. It finds each required child by ID and
 * builds an instance through the private constructor. Every public field is final and non-null
 * once construction succeeds, and a missing ID ends in an exception rather than a partly filled
 * binding.
 */
package app.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
/**
 * View binding of layout/transaction_item.xml.
 */
public final class TransactionItemBinding implements ViewBinding {
    /**
     * The layout's root is kept private and exposed through getRoot. bind fills it by casting the
     * view it is given to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTransactionCategory;

    @NonNull
    public final TextView tvMerchantShortName;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvTransactionTags;

    @NonNull
    public final TextView tvTransactionAmount;

    @NonNull
    public final TextView tvTransactionTime;

    @NonNull
    public final ImageView ivSecondaryCardHolder;

    @NonNull
    public final TextView tvSecondaryCardHolder;

    /**
     * pendingTrxDivider and viewDivider are typed as plain View, so callers get visibility and
     * layout control on them but no widget-specific methods.
     */
    @NonNull
    public final View pendingTrxDivider;

    @NonNull
    public final View viewDivider;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null. The parameter order matches the argument list that bind passes.
     */
    private TransactionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTransactionCategory,
            @NonNull TextView tvMerchantShortName,
            @NonNull TextView tvMerchantName,
            @NonNull TextView tvTransactionTags,
            @NonNull TextView tvTransactionAmount,
            @NonNull TextView tvTransactionTime,
            @NonNull ImageView ivSecondaryCardHolder,
            @NonNull TextView tvSecondaryCardHolder,
            @NonNull View pendingTrxDivider,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivTransactionCategory = ivTransactionCategory;
        this.tvMerchantShortName = tvMerchantShortName;
        this.tvMerchantName = tvMerchantName;
        this.tvTransactionTags = tvTransactionTags;
        this.tvTransactionAmount = tvTransactionAmount;
        this.tvTransactionTime = tvTransactionTime;
        this.ivSecondaryCardHolder = ivSecondaryCardHolder;
        this.tvSecondaryCardHolder = tvSecondaryCardHolder;
        this.pendingTrxDivider = pendingTrxDivider;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's own layout_* attributes are not applied until some container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent still supplies the LayoutParams, and the call
        // returns the layout's own root rather than parent, which is the view bind needs. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.transaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of the labeled block it still holds
        // the ID that was not found. Lookups run in field order and stop at the first miss, so
        // only one missing view is reported.
        int id;
        missingId: {
            id = R.id.ivTransactionCategory;
            ImageView ivTransactionCategory = ViewBindings.findChildViewById(rootView, id);
            if (ivTransactionCategory == null) {
                break missingId;
            }

            id = R.id.tvMerchantShortName;
            TextView tvMerchantShortName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantShortName == null) {
                break missingId;
            }

            id = R.id.tvMerchantName;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tvTransactionTags;
            TextView tvTransactionTags = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTags == null) {
                break missingId;
            }

            id = R.id.tvTransactionAmount;
            TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionAmount == null) {
                break missingId;
            }

            id = R.id.tvTransactionTime;
            TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTime == null) {
                break missingId;
            }

            id = R.id.ivSecondaryCardHolder;
            ImageView ivSecondaryCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondaryCardHolder == null) {
                break missingId;
            }

            id = R.id.tvSecondaryCardHolder;
            TextView tvSecondaryCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondaryCardHolder == null) {
                break missingId;
            }

            id = R.id.pendingTrxDivider;
            View pendingTrxDivider = ViewBindings.findChildViewById(rootView, id);
            if (pendingTrxDivider == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast runs only after all ten lookups succeed. A root that is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // message.
            return new TransactionItemBinding((ConstraintLayout) rootView, ivTransactionCategory, tvMerchantShortName, tvMerchantName, tvTransactionTags, tvTransactionAmount, tvTransactionTime, ivSecondaryCardHolder, tvSecondaryCardHolder, pendingTrxDivider, viewDivider);
        }
        // This is reached only through a break. getResourceName returns the full
        // package:type/entry name, so a layout without tvMerchantName gives a message ending in
        // :id/tvMerchantName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
