/*
 * Gives typed access to a transaction-detail row: a LinearLayout root with a card-holder image, a
 * short-name text, a key text, a value text and a divider. Only the three-argument inflate exists,
 * so callers always say whether a parent is used and whether to attach. inflate and bind lead to
 * the private constructor, which only runs once all five ids have been found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/item_transaction_detail.xml.
 */
public final class ItemTransactionDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCardHolder;

    @NonNull
    public final TextView tvCardHolderShortName;

    @NonNull
    public final TextView tvDetailKey;

    @NonNull
    public final TextView tvDetailValue;

    @NonNull
    public final View viewDivider;

    private ItemTransactionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardHolder,
            @NonNull TextView tvCardHolderShortName, @NonNull TextView tvDetailKey, @NonNull TextView tvDetailValue,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivCardHolder = ivCardHolder;
        this.tvCardHolderShortName = tvCardHolderShortName;
        this.tvDetailKey = tvDetailKey;
        this.tvDetailValue = tvDetailValue;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row's own root comes back; the parent, if any, supplies
        // layout params. Attaching is done below, and it throws with a null parent.
        View root = inflater.inflate(R.layout.item_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionDetailBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, image first and divider last. If tvDetailKey and
        // viewDivider are both absent, the message names tvDetailKey, the first failure.
        missingId: {
            id = R.id.ivCardHolder;
            ImageView ivCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (ivCardHolder == null) {
                break missingId;
            }

            id = R.id.tvCardHolderShortName;
            TextView tvCardHolderShortName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardHolderShortName == null) {
                break missingId;
            }

            id = R.id.tvDetailKey;
            TextView tvDetailKey = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailKey == null) {
                break missingId;
            }

            id = R.id.tvDetailValue;
            TextView tvDetailValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailValue == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ItemTransactionDetailBinding((LinearLayout) rootView, ivCardHolder, tvCardHolderShortName, tvDetailKey,
                    tvDetailValue, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends in the full resource name of the one id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
